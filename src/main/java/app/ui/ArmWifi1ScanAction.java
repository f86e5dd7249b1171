/*
 * Marks the first Wi-Fi icon done and starts the second one spinning. It queues
 * ArmWifi2ScanAction, which then queues ArmAllDoneAction, so each step schedules the step after
 * it.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import com.soltato.bound.activity.GreenLightArmActivity;
import com.chicanabhor.abject.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArmWifi1ScanAction extends Lambda<Unit> implements Function0<Unit> {
    public final GreenLightArmActivity activity;

    public ArmWifi1ScanAction(GreenLightArmActivity greenLightArmActivity) {
 super(0);
 this.activity = greenLightArmActivity;
 }

    @Override
    public Unit invoke() {
        this.activity.getBinding().ivWifi0.setImageResource(R.drawable.greenlight_icon_scan_finish);
        this.activity.getBinding().wifi0Check.setVisibility(View.VISIBLE);
        this.activity.getBinding().ivWifi1.setImageResource(R.drawable.greenlight_icon_scan_ing);
        ImageView ivWifi1 = this.activity.getBinding().ivWifi1;
        // The next step is built now but runs only when the ivWifi1 spin ends, so the chain moves
        // forward one icon per animation.
        this.activity.startScanAnimation(ivWifi1, new ArmWifi2ScanAction(this.activity));
        return Unit.INSTANCE;
    }}
