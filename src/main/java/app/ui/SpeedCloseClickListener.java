/*
 * Ends the given speed activity on any click; the clicked view is not used.
 */
package app.ui;

import android.view.View;

import com.soltato.bound.activity.GreenLightSpeedActivity;

public final class SpeedCloseClickListener implements View.OnClickListener {
    public final GreenLightSpeedActivity activity;

    public SpeedCloseClickListener(GreenLightSpeedActivity greenLightSpeedActivity) {
        this.activity = greenLightSpeedActivity;
    }

    @Override
    public final void onClick(View view) {
        // finish closes this screen, so the activity beneath it on the back stack is shown.
        this.activity.finish();
    }
}
