/*
 * Marks the second Wi-Fi icon done, shows its check, and starts the third spinning.
 * GuardAllDoneAction is queued to run when that spin ends.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import com.soltato.bound.activity.GreenLightGuardActivity;
import com.chicanabhor.abject.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GuardWifi2ScanAction extends Lambda<Unit> implements Function0<Unit> {
    public final GreenLightGuardActivity activity;

    public GuardWifi2ScanAction(GreenLightGuardActivity greenLightGuardActivity) {
 super(0);
 this.activity = greenLightGuardActivity;
 }

    @Override
    public Unit invoke() {
        this.activity.getBinding().ivWifi1.setImageResource(R.drawable.greenlight_icon_scan_finish);
        this.activity.getBinding().wifi1Check.setVisibility(View.VISIBLE);
        this.activity.getBinding().ivWifi2.setImageResource(R.drawable.greenlight_icon_scan_ing);
        ImageView ivWifi2 = this.activity.getBinding().ivWifi2;
        // The final step waits for this spin to finish, so the finished layout appears only after
        // ivWifi2 has turned.
        this.activity.startScanAnimation(ivWifi2, new GuardAllDoneAction(this.activity));
        return Unit.INSTANCE;
    }}
