/*
 * Ends the given arm activity on any click; the clicked view is not used.
 */
package app.ui;

import android.view.View;

import com.soltato.bound.activity.GreenLightArmActivity;

public final class ArmCloseClickListener implements View.OnClickListener {
    public final GreenLightArmActivity activity;

    public ArmCloseClickListener(GreenLightArmActivity greenLightArmActivity) {
        this.activity = greenLightArmActivity;
    }

    @Override
    public final void onClick(View view) {
        // finish closes this screen, so the activity beneath it on the back stack is shown.
        this.activity.finish();
    }
}
