/*
 * Click handler for the ICP row of MineFragment that starts IcpActivity through the fragment.
 */
package app.greenlight.ui;

import android.content.Intent;
import android.view.View;

import com.soltato.bound.web.IcpActivity;

public final class IcpClickListener implements View.OnClickListener {
    public final MineFragment fragment;

    public IcpClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onClick(View view) {
        // Fragment.startActivity delegates to the host activity, so the fragment must still be
        // attached when the click arrives.
        fragment.startActivity(new Intent(fragment.getContext(), IcpActivity.class));
    }
}
