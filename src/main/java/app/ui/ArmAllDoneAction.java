/*
 * Replaces the arm activity's scanning layout with its finished layout through one invoke call.
 * ArmWifi2ScanAction passes it to startScanAnimation to run after ivWifi2 stops spinning.
 */
package app.ui;

import android.view.View;

import com.soltato.bound.activity.GreenLightArmActivity;
import com.chicanabhor.abject.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Last scan step: marks the second icon done and shows the finished state.
public final class ArmAllDoneAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Activity whose binding each step of invoke reads and changes.
     */
    public final GreenLightArmActivity activity;

    public ArmAllDoneAction(GreenLightArmActivity greenLightArmActivity) {
 super(0);
 this.activity = greenLightArmActivity;
 }

    @Override
    public Unit invoke() {
        this.activity.getBinding().ivWifi2.setImageResource(R.drawable.greenlight_icon_scan_finish);
        this.activity.getBinding().finishedView.setVisibility(View.VISIBLE);
        this.activity.getBinding().tvStatus.setText("\u786c\u4ef6\u4f18\u5316\u5df2\u5b8c\u6210");
        // getAnimation returns null when no animation is attached, so scanAnimView must still hold
        // one here or this call throws.
        this.activity.getBinding().scanAnimView.getAnimation().cancel();
        // INVISIBLE keeps the progress view's space in the layout, while the views below use GONE
        // and give theirs up.
        this.activity.getBinding().progressView.setVisibility(View.INVISIBLE);
        this.activity.getBinding().scanItem1.setVisibility(View.GONE);
        this.activity.getBinding().scanItem3.setVisibility(View.GONE);
        this.activity.getBinding().scanItem2.setVisibility(View.GONE);
        this.activity.getBinding().wifi0Check.setVisibility(View.GONE);
        this.activity.getBinding().wifi1Check.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }}
