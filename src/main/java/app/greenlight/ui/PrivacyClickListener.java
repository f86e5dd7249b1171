package app.greenlight.ui;

import android.content.Intent;
import android.view.View;

import com.soltato.bound.web.PrivacyActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens PrivacyActivity from the MineFragment it holds.
 */
public final class PrivacyClickListener implements View.OnClickListener {
    public final MineFragment fragment;

    public PrivacyClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onClick(View view) {
        MineFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Started through the fragment, which throws IllegalStateException if it has left its
        // host.
        fragment.startActivity(new Intent(fragment.getContext(), (Class<?>) PrivacyActivity.class));
    }
}
