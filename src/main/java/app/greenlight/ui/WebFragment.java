/*
 * Fragment showing a single WebView, which is configured through WebViewSetup and pointed at a
 * fixed page. Inflation checks that the web view exists. Loading happens in bindListeners, which
 * the base class calls from onViewCreated, while initViews does nothing.
 */
package app.greenlight.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.greenlight.databinding.FragmentWebBinding;

import com.chicanabhor.abject.R;
import com.soltato.bound.web.WebViewSetup;

import kotlin.jvm.internal.Intrinsics;

public final class WebFragment extends ViewBindingFragment {
    public WebFragment() {
        super();
    }

    @Override // app.greenlight.ui.ViewBindingFragment
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent, so the returned view is the layout's own top view, which is
        // cast to ConstraintLayout below.
        View view = inflater.inflate(R.layout.fragment_web, null, false);
        WebView web = (WebView) view.findViewById(R.id.web);
        if (web == null) {
            String resourceName = view.getResources().getResourceName(R.id.web);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        FragmentWebBinding binding = new FragmentWebBinding((ConstraintLayout) view, web);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
        return binding;
    }

    @Override // app.greenlight.ui.ViewBindingFragment
    public void initViews() {
    }

    @Override // app.greenlight.ui.ViewBindingFragment
    public void bindListeners() {
        // Setup runs before loadUrl so that the page loads with the settings it applies.
        WebViewSetup.setUp(requireContext(), ((FragmentWebBinding) getBinding()).web, false);
        ((FragmentWebBinding) getBinding()).web.loadUrl("https://pages.example/update_frontend_service/index?infoId=YOUR_INFO_ID");
    }
}
