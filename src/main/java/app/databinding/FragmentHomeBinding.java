/*
 * Holds the home screen's root scroll view and the views that the code reads. All of them are
 * passed in by the caller already found, because nothing here inflates or looks up views. getRoot
 * hands the root to whatever hosts the binding.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of its layout, written by hand: the root and the views that the code reads.
 */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * The root is private and is reached only through getRoot.
     */
    private final NestedScrollView rootView;
    public final ImageView ivArm;
    public final ImageView ivGuard;
    public final ImageView ivSpeed;
    public final LinearLayout llWifiInfo;
    public final TextView tvDelayDesc;
    public final TextView tvOptimiseDesc;
    public final TextView tvStableDesc;
    public final TextView tvTitle;
    public final TextView tvWifiStatus;

    /**
     * Each view is stored exactly as given. Nothing is checked, so a null argument stays null in
     * its public field.
     */
    public FragmentHomeBinding(NestedScrollView rootView, ImageView ivArm, ImageView ivGuard, ImageView ivSpeed, LinearLayout llWifiInfo, TextView tvDelayDesc, TextView tvOptimiseDesc, TextView tvStableDesc, TextView tvTitle, TextView tvWifiStatus) {
        this.rootView = rootView;
        this.ivArm = ivArm;
        this.ivGuard = ivGuard;
        this.ivSpeed = ivSpeed;
        this.llWifiInfo = llWifiInfo;
        this.tvDelayDesc = tvDelayDesc;
        this.tvOptimiseDesc = tvOptimiseDesc;
        this.tvStableDesc = tvStableDesc;
        this.tvTitle = tvTitle;
        this.tvWifiStatus = tvWifiStatus;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
