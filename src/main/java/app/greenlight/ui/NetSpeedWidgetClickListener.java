/*
 * Click handler for the net-speed image of WidgetFragment that requests pinning of the NetSpeed1
 * widget provider.
 */
package app.greenlight.ui;

import android.content.Context;
import android.view.View;

import com.soltato.bound.widget.GreenLightNetSpeed1Widget;

import kotlin.jvm.internal.Intrinsics;

public final class NetSpeedWidgetClickListener implements View.OnClickListener {
    public final WidgetFragment fragment;

    public NetSpeedWidgetClickListener(WidgetFragment widgetFragment) {
        this.fragment = widgetFragment;
    }

    @Override
    public final void onClick(View view) {
        WidgetFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // On supported launchers the system shows its own pin prompt; otherwise pinWidget shows a
        // toast or returns without effect.
        fragment.pinWidget(requireContext, GreenLightNetSpeed1Widget.class);
    }
}
