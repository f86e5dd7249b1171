/*
 * Replaces the guard activity's scanning layout with its finished layout and shows an extra
 * finished tip. GuardWifi2ScanAction runs it after the ivWifi2 spin ends.
 */
package app.ui;

import android.view.View;

import com.soltato.bound.activity.GreenLightGuardActivity;
import com.chicanabhor.abject.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Last scan step: marks the second icon done and shows the finished state.
public final class GuardAllDoneAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Activity whose binding each step of invoke reads and changes.
     */
    public final GreenLightGuardActivity activity;

    public GuardAllDoneAction(GreenLightGuardActivity greenLightGuardActivity) {
 super(0);
 this.activity = greenLightGuardActivity;
 }

    @Override
    public Unit invoke() {
        this.activity.getBinding().ivWifi2.setImageResource(R.drawable.greenlight_icon_scan_finish);
        this.activity.getBinding().finishedView.setVisibility(View.VISIBLE);
        // The guard screen adds this tip on top of the finished view that the other chains show.
        this.activity.getBinding().finishedTip.setVisibility(View.VISIBLE);
        this.activity.getBinding().tvStatus.setText("WiFi\u4fdd\u9556\u5df2\u5f00\u542f");
        // getAnimation returns null when no animation is attached, so scanAnimView must still hold
        // one here or this call throws.
        this.activity.getBinding().scanAnimView.getAnimation().cancel();
        // INVISIBLE keeps the progress view's space in the layout; the scan rows and checks below
        // use GONE and give theirs up.
        this.activity.getBinding().progressView.setVisibility(View.INVISIBLE);
        this.activity.getBinding().scanItem1.setVisibility(View.GONE);
        this.activity.getBinding().scanItem3.setVisibility(View.GONE);
        this.activity.getBinding().scanItem2.setVisibility(View.GONE);
        this.activity.getBinding().wifi0Check.setVisibility(View.GONE);
        this.activity.getBinding().wifi1Check.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }}
