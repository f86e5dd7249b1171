/*
 * Marks the first Wi-Fi icon done, shows the second row and starts its icon spinning.
 * SpeedAllDoneAction is queued to run when that spin ends.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import com.soltato.bound.activity.GreenLightSpeedActivity;
import com.chicanabhor.abject.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SpeedWifi2ScanAction extends Lambda<Unit> implements Function0<Unit> {
    public final GreenLightSpeedActivity activity;

    public SpeedWifi2ScanAction(GreenLightSpeedActivity greenLightSpeedActivity) {
 super(0);
 this.activity = greenLightSpeedActivity;
 }

    @Override
    public Unit invoke() {
        this.activity.getBinding().ivWifi1.setImageResource(R.drawable.greenlight_icon_scan_finish);
        this.activity.getBinding().llWifi2.setVisibility(View.VISIBLE);
        this.activity.getBinding().ivWifi2.setImageResource(R.drawable.greenlight_icon_scan_ing);
        ImageView ivWifi2 = this.activity.getBinding().ivWifi2;
        // The final step waits for this spin to finish; it then hides both Wi-Fi rows shown by
        // this step and the previous one.
        this.activity.startScanAnimation(ivWifi2, new SpeedAllDoneAction(this.activity));
        return Unit.INSTANCE;
    }}
