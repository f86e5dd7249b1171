/*
 * Click handler that has its WidgetFragment request pinning of the Function2 widget;
 * WidgetFragment attaches it to the battery image.
 */
package app.greenlight.ui;

import android.content.Context;
import android.view.View;

import com.soltato.bound.widget.GreenLightFunction2Widget;

import kotlin.jvm.internal.Intrinsics;

public final class Function2WidgetClickListener implements View.OnClickListener {
    public final WidgetFragment fragment;

    public Function2WidgetClickListener(WidgetFragment widgetFragment) {
        this.fragment = widgetFragment;
    }

    @Override
    public final void onClick(View view) {
        WidgetFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // Only the provider class passed here differs from the other widget listeners; pinWidget
        // builds the ComponentName from it.
        fragment.pinWidget(requireContext, GreenLightFunction2Widget.class);
    }
}
