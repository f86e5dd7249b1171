/*
 * Click handler that starts GreenLightArmActivity from the context of the HomeFragment it was
 * built with.
 */
package app.greenlight.ui;

import android.content.Intent;
import android.view.View;

import com.soltato.bound.activity.GreenLightArmActivity;

public final class ArmClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public ArmClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        fragment.requireContext().startActivity(new Intent(fragment.requireContext(), GreenLightArmActivity.class));
    }
}
