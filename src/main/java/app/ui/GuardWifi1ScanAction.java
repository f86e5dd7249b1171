/*
 * Marks the first Wi-Fi icon done, shows its check, and starts the second icon spinning. It queues
 * GuardWifi2ScanAction, which then queues GuardAllDoneAction, so each step schedules the next.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import com.soltato.bound.activity.GreenLightGuardActivity;
import com.chicanabhor.abject.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GuardWifi1ScanAction extends Lambda<Unit> implements Function0<Unit> {
    public final GreenLightGuardActivity activity;

    public GuardWifi1ScanAction(GreenLightGuardActivity greenLightGuardActivity) {
 super(0);
 this.activity = greenLightGuardActivity;
 }

    @Override
    public Unit invoke() {
        this.activity.getBinding().ivWifi0.setImageResource(R.drawable.greenlight_icon_scan_finish);
        this.activity.getBinding().wifi0Check.setVisibility(View.VISIBLE);
        this.activity.getBinding().ivWifi1.setImageResource(R.drawable.greenlight_icon_scan_ing);
        ImageView ivWifi1 = this.activity.getBinding().ivWifi1;
        // The next step is built now but runs only when the ivWifi1 spin ends, so the chain moves
        // forward one icon per animation.
        this.activity.startScanAnimation(ivWifi1, new GuardWifi2ScanAction(this.activity));
        return Unit.INSTANCE;
    }}
