/*
 * Replaces the speed activity's scanning layout with its result layout: it shows the restart
 * control and a tip, stops the loading spinner, and hides the scan rows. SpeedWifi2ScanAction runs
 * it after the ivWifi2 spin ends.
 */
package app.ui;

import android.view.View;

import com.soltato.bound.activity.GreenLightSpeedActivity;
import com.chicanabhor.abject.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Last scan step: marks the second icon done and shows the finished state.
public final class SpeedAllDoneAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Activity whose binding each step of invoke reads and changes.
     */
    public final GreenLightSpeedActivity activity;

    public SpeedAllDoneAction(GreenLightSpeedActivity greenLightSpeedActivity) {
 super(0);
 this.activity = greenLightSpeedActivity;
 }

    @Override
    public Unit invoke() {
        this.activity.getBinding().ivWifi2.setImageResource(R.drawable.greenlight_icon_scan_finish);
        this.activity.getBinding().tvRestart.setVisibility(View.VISIBLE);
        this.activity.getBinding().llScanTip.setVisibility(View.VISIBLE);
        this.activity.getBinding().tvScanTip.setText("\u8282\u70b9\u52a0\u56fa\u6210\u529f");
        // getAnimation returns null when no animation is attached, so ivLoading must still hold
        // one here or this call throws.
        this.activity.getBinding().ivLoading.getAnimation().cancel();
        // INVISIBLE keeps the spinner's space in the layout; the sections below use GONE and give
        // theirs up.
        this.activity.getBinding().ivLoading.setVisibility(View.INVISIBLE);
        this.activity.getBinding().llMemory.setVisibility(View.GONE);
        this.activity.getBinding().layerBg.setVisibility(View.GONE);
        this.activity.getBinding().llDelay.setVisibility(View.GONE);
        // The Wi-Fi rows shown by earlier steps are hidden again.
        this.activity.getBinding().llWifi1.setVisibility(View.GONE);
        this.activity.getBinding().llWifi2.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }}
