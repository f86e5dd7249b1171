package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base screen that inflates its view binding in onCreate before handing over to the subclass
 * hooks.
 */
public abstract class BaseBindingActivity<VB extends ViewBinding> extends c.b.c.e_2 {
    public VB binding;

    public final VB getBinding() {
        VB vb = this.binding;
        if (vb != null) {
            return vb;
        }
        // binding is read before onCreate has set it
        Intrinsics.h("binding");
        throw null;
    }

    public abstract VB inflateBinding(LayoutInflater inflater);

    public abstract void initData();

    public abstract void initViews();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        VB newBinding = inflateBinding(layoutInflater);
        this.binding = newBinding;
        setContentView(getBinding().getRoot());
        // initData runs before initViews, and both run only after the binding is stored and set as
        // content.
        initData();
        initViews();
    }
}
