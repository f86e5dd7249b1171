/*
 * A walkthrough rather than a check: it asserts nothing and prints what a user would see. It
 * starts SplashActivity and prints and accepts the privacy dialog. It then starts MainActivity
 * from the intent the splash launched, lets two seconds of clock pass, prints the tab labels and
 * the selected one, and prints the first fragment's view tree.
 */
package com.soltato.bound.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.tabs.TabLayout;

import com.chicanabhor.abject.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric from its launcher activity, as on a fresh install, and prints
 * what each screen shows. Run by name (see README); Surefire's default includes skip it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        // A device always has a brightness setting; Robolectric starts with none.
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling runs the pending main-looper work, so the dialog fragment is in place before it
        // is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("PrivacyDialog")).getDialog();
        System.out.println("== Privacy dialog");
        System.out.println(((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText());
        System.out.println(((TextView) dialog.findViewById(android.R.id.message)).getText());
        System.out.println("[" + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "] [" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "]");
        System.out.println("-> tapping " + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        // Accepting is what leads the splash to start MainActivity; the idle that follows lets
        // that work run.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Robolectric records the started intent but does not launch it, so it is replayed into a
        // new activity controller.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // Two seconds of clock let the page's delayed work run before its views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        System.out.println("== " + main.getTitle());
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            System.out.println("tab: " + ((TextView) tab.getCustomView().findViewById(R.id.tab_text)).getText() + (tab.isSelected() ? " (selected)" : ""));
        }
        System.out.println("== " + tabs.getTabAt(tabs.getSelectedTabPosition()).getCustomView().<TextView>findViewById(R.id.tab_text).getText());
        print(main.getSupportFragmentManager().getFragments().get(0).requireView());
    }

    /**
     * Prints depth-first in child order. A visible TextView prints its text, and any other visible
     * view prints its content description in brackets if it has one. A view that is not visible
     * skips its whole subtree.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) System.out.println(((TextView) view).getText());
        else if (view.getContentDescription() != null) System.out.println("[" + view.getContentDescription() + "]");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
