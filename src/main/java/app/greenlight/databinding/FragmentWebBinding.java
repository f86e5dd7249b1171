/*
 * Pairs the web screen's root layout with its WebView. Both are supplied by the caller, and
 * getRoot returns the root.
 */
package app.greenlight.databinding;

import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of its layout, written by hand: the root and the views that the code reads.
 */
public final class FragmentWebBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final WebView web;

    public FragmentWebBinding(ConstraintLayout rootView, WebView web) {
        this.rootView = rootView;
        this.web = web;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
