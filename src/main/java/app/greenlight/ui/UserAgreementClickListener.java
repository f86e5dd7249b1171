/*
 * Click handler for the user-agreement row of MineFragment that starts UserActivity through the
 * fragment.
 */
package app.greenlight.ui;

import android.content.Intent;
import android.view.View;

import com.soltato.bound.web.UserActivity;

public final class UserAgreementClickListener implements View.OnClickListener {
    public final MineFragment fragment;

    public UserAgreementClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onClick(View view) {
        // Fragment.startActivity throws IllegalStateException if the fragment is not attached when
        // the click arrives.
        fragment.startActivity(new Intent(fragment.getContext(), UserActivity.class));
    }
}
