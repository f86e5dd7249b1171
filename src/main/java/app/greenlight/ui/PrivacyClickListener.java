/*
 * Click handler for the privacy-agreement row of MineFragment that starts PrivacyActivity through
 * the fragment.
 */
package app.greenlight.ui;

import android.content.Intent;
import android.view.View;

import com.soltato.bound.web.PrivacyActivity;

public final class PrivacyClickListener implements View.OnClickListener {
    public final MineFragment fragment;

    public PrivacyClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onClick(View view) {
        // Starting through the fragment rather than its context routes the launch through the host
        // activity.
        fragment.startActivity(new Intent(fragment.getContext(), PrivacyActivity.class));
    }
}
