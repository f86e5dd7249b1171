/*
 * Checks the speed, guard and arm scan screens, with Wi-Fi on before each test. Each screen opens
 * in its finished state. A restart click hides the finished views and sets the first icon spinning
 * at once. startOrder then steps the main looper and records the order in which the other icons
 * switch to the spinning drawable. Each test ends with Wi-Fi off, checking that restart only shows
 * a toast and stays visible, and that back finishes the activity.
 */
package com.soltato.bound.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.chicanabhor.abject.R;
import com.soltato.bound.Networks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.main.core.databinding.GreenlightActivityArmBinding;
import app.main.core.databinding.GreenlightActivityGuardBinding;
import app.main.core.databinding.GreenlightActivitySpeedBinding;

/**
 * Robolectric's clock moves on with each animation frame, so a whole scan runs within one idle of
 * the main looper; restart is stepped task by task to see the icons start in turn.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanScreensTest {
    /**
     * These are the resource ids of the two scan-state drawables, compared with
     * getCreatedFromResId.
     */
    private static final int ING = R.drawable.greenlight_icon_scan_ing;
    private static final int FINISH = R.drawable.greenlight_icon_scan_finish;

    @Before
    public void onWifi() {
        Networks.set(true, false);
    }

    private static int icon(ImageView view) {
        // An icon with no drawable reads as 0, which matches neither resource id.
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Runs the main looper until done shows; returns the icons in the order they started spinning,
     * checking that each starts in a visible row once the one before it has finished.
     */
    private static List<ImageView> startOrder(View done, ImageView... icons) {
        List<ImageView> started = new ArrayList<>();
        // last holds each icon's resource id from the previous step, so a start is counted only on
        // the change into ING, not while the icon keeps spinning.
        int[] last = new int[icons.length];
        for (int k = 0; k < icons.length; k++) last[k] = icon(icons[k]);
        // The 100,000-task cap ends the loop, rather than hanging, if done never becomes visible.
        for (int i = 0; i < 100_000 && done.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            for (int k = 0; k < icons.length; k++) {
                int now = icon(icons[k]);
                // icons[k - 1] assumes k is at least 1. The first icon must already be spinning
                // when this is called, so its state never changes into ING here.
                if (now == ING && last[k] != ING) {
                    started.add(icons[k]);
                    // The row holding the icon, its parent, must already be visible when the icon
                    // starts.
                    assertEquals(View.VISIBLE, ((View) icons[k].getParent()).getVisibility());
                    assertEquals(FINISH, icon(icons[k - 1]));
                }
                last[k] = now;
            }
        }
        return started;
    }

    private static void restartOffWifiToastsAndBackCloses(View restart, View back, android.app.Activity activity) {
        // Without Wi-Fi, restart must not start a scan: it only shows the toast and stays visible.
        Networks.set(false, false);
        restart.performClick();
        assertTrue(ShadowToast.showedCustomToast("当前未连接WIFI", android.R.id.message));
        assertEquals(View.VISIBLE, restart.getVisibility());
        back.performClick();
        // isFinishing turns true once finish has been called.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void speedScanRunsRowByRowToTheTipAndRestartReplaysIt() {
        GreenLightSpeedActivity activity = Robolectric.buildActivity(GreenLightSpeedActivity.class).setup().get();
        GreenlightActivitySpeedBinding b = activity.getBinding();
        assertEquals("节点加固成功", b.tvScanTip.getText().toString());
        assertEquals(View.VISIBLE, b.llScanTip.getVisibility());
        assertEquals(View.VISIBLE, b.tvRestart.getVisibility());
        assertEquals(View.INVISIBLE, b.ivLoading.getVisibility());
        assertEquals(View.GONE, b.layerBg.getVisibility());

        // The click alone, before any looper task runs, hides the restart button, the tip and the
        // delay row, and starts the first icon.
        b.tvRestart.performClick();
        assertEquals(View.GONE, b.tvRestart.getVisibility());
        assertEquals(View.GONE, b.llScanTip.getVisibility());
        assertEquals(View.GONE, b.llDelay.getVisibility());
        assertEquals(ING, icon(b.ivMemory));
        // Memory is already spinning, so the recorded order starts with delay. The loop stops when
        // restart shows again.
        assertEquals(Arrays.asList(b.ivDelay, b.ivWifi1, b.ivWifi2), startOrder(b.tvRestart, b.ivMemory, b.ivDelay, b.ivWifi1, b.ivWifi2));
        assertEquals(FINISH, icon(b.ivWifi2));
        assertEquals(View.VISIBLE, b.llScanTip.getVisibility());
        restartOffWifiToastsAndBackCloses(b.tvRestart, b.ivBack, activity);
    }

    @Test
    public void guardScanRunsIconByIconToGuardOnAndRestartReplaysIt() {
        GreenLightGuardActivity activity = Robolectric.buildActivity(GreenLightGuardActivity.class).setup().get();
        GreenlightActivityGuardBinding b = activity.getBinding();
        assertEquals("WiFi保镖已开启", b.tvStatus.getText().toString());
        assertEquals(View.VISIBLE, b.finishedView.getVisibility());
        assertEquals(View.VISIBLE, b.finishedTip.getVisibility());
        assertEquals(View.GONE, b.scanItem1.getVisibility());

        b.tvRestart.performClick();
        assertEquals(View.GONE, b.finishedView.getVisibility());
        assertEquals(View.GONE, b.finishedTip.getVisibility());
        assertEquals("正在扫描…", b.tvStatus.getText().toString());
        // On the guard screen, finishedView showing marks the end, and wifi0 started on the click
        // itself.
        assertEquals(Arrays.asList(b.ivWifi1, b.ivWifi2), startOrder(b.finishedView, b.ivWifi0, b.ivWifi1, b.ivWifi2));
        assertEquals("WiFi保镖已开启", b.tvStatus.getText().toString());
        assertEquals(View.GONE, b.wifi0Check.getVisibility());
        restartOffWifiToastsAndBackCloses(b.tvRestart, b.ivBack, activity);
    }

    @Test
    public void armScanRunsIconByIconToItsDoneTextAndRestartReplaysIt() {
        GreenLightArmActivity activity = Robolectric.buildActivity(GreenLightArmActivity.class).setup().get();
        GreenlightActivityArmBinding b = activity.getBinding();
        assertEquals("硬件优化已完成", b.tvStatus.getText().toString());
        assertEquals(View.VISIBLE, b.finishedView.getVisibility());
        // Before any restart, the arm screen shows its finished view with the progress view
        // invisible.
        assertEquals(View.INVISIBLE, b.progressView.getVisibility());

        b.tvRestart.performClick();
        assertEquals(View.GONE, b.finishedView.getVisibility());
        assertEquals(View.VISIBLE, b.scanItem3.getVisibility());
        assertEquals(Arrays.asList(b.ivWifi1, b.ivWifi2), startOrder(b.finishedView, b.ivWifi0, b.ivWifi1, b.ivWifi2));
        assertEquals("硬件优化已完成", b.tvStatus.getText().toString());
        restartOffWifiToastsAndBackCloses(b.tvRestart, b.ivBack, activity);
    }
}
