/*
 * Drives the first tab of MainActivity under Robolectric. Networks.set fakes the connectivity
 * state, and the paused main-looper clock is moved forward so the home page's timed work runs. The
 * status text, the three numbers and the activities started by clicks are then read back. One test
 * follows the numbers as Wi-Fi comes and goes; the other checks which buttons open their screens
 * with and without Wi-Fi.
 */
package app.greenlight.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.databinding.FragmentHomeBinding;

import com.soltato.bound.Networks;
import com.soltato.bound.activity.GreenLightArmActivity;
import com.soltato.bound.activity.GreenLightGuardActivity;
import com.soltato.bound.activity.GreenLightSpeedActivity;
import com.soltato.bound.activity.MainActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private MainActivity main;

    /**
     * Builds a fresh MainActivity on each call and keeps it in main, so opened can read what it
     * started. Tab page 0 is cast to HomeFragment.
     */
    private FragmentHomeBinding home() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return ((HomeFragment) main.getTabPages().get(0)).getBinding();
    }

    private static void wait(int seconds) {
        // idleFor moves the paused clock forward and runs every main-looper task that falls due
        // within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static List<String> numbers(FragmentHomeBinding b) {
        return Arrays.asList(b.tvDelayDesc.getText().toString(), b.tvOptimiseDesc.getText().toString(), b.tvStableDesc.getText().toString());
    }

    @Test
    public void wifiShowsChangingNumbersAndLosingItLeavesZerosThatStay() {
        Networks.set(true, false);
        FragmentHomeBinding b = home();
        wait(1);
        assertEquals("WiFi已连接", b.tvWifiStatus.getText().toString());
        List<String> first = numbers(b);
        // Each number must parse as an integer from 10 to 1026 inclusive; the number itself is
        // used as the failure message.
        for (String n : first) assertTrue(n, Integer.parseInt(n) >= 10 && Integer.parseInt(n) <= 1026);
        wait(10);
        // After ten more seconds, at least one of the three texts must differ from the first
        // sample.
        assertNotEquals(first, numbers(b));

        Networks.set(false, false);
        wait(1);
        assertEquals("WiFi未连接", b.tvWifiStatus.getText().toString());
        // The poll writes zeros each second, so a number that comes back would only flicker: sample often.
        for (int i = 0; i < 300; i++) {
            // 300 samples taken 100 ms apart cover 30 seconds of clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(Arrays.asList("0", "0", "0"), numbers(b));
        }
    }

    private String opened(View button) {
        button.performClick();
        android.content.Intent next = shadowOf(main).getNextStartedActivity();
        // Null means the click started nothing. getNextStartedActivity also removes the intent it
        // returns, so the next click is read on its own.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void guardAndSpeedOpenOnlyOnWifiWhileArmAlwaysOpens() {
        Networks.set(true, false);
        FragmentHomeBinding b = home();
        assertEquals(GreenLightSpeedActivity.class.getName(), opened(b.ivSpeed));
        assertEquals(GreenLightGuardActivity.class.getName(), opened(b.ivGuard));

        // The activity is not rebuilt when the network changes, so these pass only if Wi-Fi is
        // checked at click time.
        Networks.set(false, false);
        assertNull(opened(b.ivSpeed));
        assertNull(opened(b.ivGuard));
        assertTrue(ShadowToast.showedCustomToast("当前未连接WIFI", android.R.id.message));
        assertEquals(GreenLightArmActivity.class.getName(), opened(b.ivArm));
    }
}
