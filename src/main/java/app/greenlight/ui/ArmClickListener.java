package app.greenlight.ui;

import android.content.Intent;
import android.view.View;

import com.soltato.bound.activity.GreenLightArmActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens GreenLightArmActivity from the HomeFragment it holds.
 */
public final class ArmClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public ArmClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // requireContext throws IllegalStateException if the fragment is detached when the click
        // arrives.
        fragment.requireContext().startActivity(new Intent(fragment.requireContext(), (Class<?>) GreenLightArmActivity.class));
    }
}
