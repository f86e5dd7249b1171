/*
 * Click handler that asks its WidgetFragment to pin the big home-screen widget, passing the
 * fragment's context and the provider class to pinWidget.
 */
package app.greenlight.ui;

import android.content.Context;
import android.view.View;

import com.soltato.bound.widget.GreenLightBigWidget;

import kotlin.jvm.internal.Intrinsics;

public final class BigWidgetClickListener implements View.OnClickListener {
    public final WidgetFragment fragment;

    public BigWidgetClickListener(WidgetFragment widgetFragment) {
        this.fragment = widgetFragment;
    }

    @Override
    public final void onClick(View view) {
        WidgetFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // Because the provider class is a parameter, one pinWidget method serves every widget
        // button; a detached fragment fails earlier, at requireContext.
        fragment.pinWidget(requireContext, GreenLightBigWidget.class);
    }
}
