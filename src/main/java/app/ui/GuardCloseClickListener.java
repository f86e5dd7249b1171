/*
 * Ends the given guard activity on any click; the clicked view is not used.
 */
package app.ui;

import android.view.View;

import com.soltato.bound.activity.GreenLightGuardActivity;

public final class GuardCloseClickListener implements View.OnClickListener {
    public final GreenLightGuardActivity activity;

    public GuardCloseClickListener(GreenLightGuardActivity greenLightGuardActivity) {
        this.activity = greenLightGuardActivity;
    }

    @Override
    public final void onClick(View view) {
        // finish closes this screen, so the activity beneath it on the back stack is shown.
        this.activity.finish();
    }
}
