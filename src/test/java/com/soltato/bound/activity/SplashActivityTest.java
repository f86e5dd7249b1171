/*
 * Checks SplashActivity's consent flow against the agree key in the sp_data preferences. A first
 * launch shows a PrivacyDialog that cannot be cancelled. Agreeing stores true, starts MainActivity
 * and finishes the splash. Declining stores nothing, starts nothing and finishes. A stored true
 * skips the dialog and goes straight to MainActivity.
 */
package com.soltato.bound.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import app.main.core.dialog.PrivacyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static SharedPreferences prefs() {
        // Robolectric gives each test a fresh application, so this file starts empty unless the
        // test itself writes to it.
        return RuntimeEnvironment.getApplication().getSharedPreferences("sp_data", Context.MODE_PRIVATE);
    }

    private static void tap(SplashActivity splash, int button) {
        PrivacyDialog dialog = (PrivacyDialog) splash.getSupportFragmentManager().findFragmentByTag("PrivacyDialog");
        // A non-cancelable dialog ignores back and outside touches, so its buttons are the only
        // way out.
        assertFalse(dialog.isCancelable());
        ((AlertDialog) dialog.getDialog()).getButton(button).performClick();
        // Idling runs the work the click posted, such as the activity start and the finish.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstLaunchAsksConsentAndAgreeStoresItThenOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        tap(splash, AlertDialog.BUTTON_POSITIVE);
        // With a default of false, true can only come from the stored value.
        assertTrue(prefs().getBoolean("agree", false));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void declineClosesTheSplashAndOpensNothing() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        tap(splash, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(prefs().getBoolean("agree", false));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void onceAgreedTheSplashGoesStraightToMain() {
        // commit writes synchronously, so the value is in place before the activity reads it.
        prefs().edit().putBoolean("agree", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With consent stored, the dialog fragment is never added.
        assertNull(splash.getSupportFragmentManager().findFragmentByTag("PrivacyDialog"));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
