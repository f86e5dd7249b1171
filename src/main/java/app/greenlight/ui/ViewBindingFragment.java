/*
 * Base fragment that owns a typed view binding. onCreateView asks the subclass to inflate the
 * binding, stores it and returns its root, and onViewCreated then calls bindListeners before
 * initViews. Subclasses reach their views only through getBinding.
 */
package app.greenlight.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewBindingFragment<VB extends ViewBinding> extends Fragment {
    /**
     * Set only in onCreateView and null until then.
     */
    public VB binding;

    public abstract void bindListeners();

    public abstract VB inflateBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void initViews();

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        VB vb = inflateBinding(inflater, container);
        Intrinsics.checkNotNullParameter(vb, "<set-?>");
        this.binding = vb;
        return getBinding().getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        bindListeners();
        initViews();
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreateView has stored a
     * binding, for example from onCreate.
     */
    public final VB getBinding() {
        VB vb = this.binding;
        if (vb != null) {
            return vb;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
