/*
 * Marks the delay icon done, shows the first Wi-Fi row and starts its icon spinning. It queues
 * SpeedWifi2ScanAction, which then queues SpeedAllDoneAction, so each step schedules the next.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import com.soltato.bound.activity.GreenLightSpeedActivity;
import com.chicanabhor.abject.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SpeedWifi1ScanAction extends Lambda<Unit> implements Function0<Unit> {
    public final GreenLightSpeedActivity activity;

    public SpeedWifi1ScanAction(GreenLightSpeedActivity greenLightSpeedActivity) {
 super(0);
 this.activity = greenLightSpeedActivity;
 }

    @Override
    public Unit invoke() {
        this.activity.getBinding().ivDelay.setImageResource(R.drawable.greenlight_icon_scan_finish);
        this.activity.getBinding().llWifi1.setVisibility(View.VISIBLE);
        this.activity.getBinding().ivWifi1.setImageResource(R.drawable.greenlight_icon_scan_ing);
        ImageView ivWifi1 = this.activity.getBinding().ivWifi1;
        // The next step is built now but runs only when the ivWifi1 spin ends, so the chain moves
        // forward one row per animation.
        this.activity.startScanAnimation(ivWifi1, new SpeedWifi2ScanAction(this.activity));
        return Unit.INSTANCE;
    }}
