/*
 * Holds the speed-test screen's root and twenty-one views, all passed in already found, since no
 * inflate method is offered here. The constructor is the only way in, and getRoot returns the
 * root.
 */
package app.main.core.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of its layout, written by hand: the root and the views that the code reads.
 */
public final class GreenlightActivitySpeedBinding implements ViewBinding {
    /**
     * The root is private and is exposed only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final ImageView ivBack;
    public final ImageView ivDelay;
    public final ImageView ivFinish;
    /**
     * ivLoadDelay, ivLoadMemory, ivLoadWifi1 and ivLoadWifi2 are TextViews, not ImageViews,
     * despite sitting among the image fields.
     */
    public final TextView ivLoadDelay;
    public final TextView ivLoadMemory;
    public final TextView ivLoadWifi1;
    public final TextView ivLoadWifi2;
    public final ImageView ivLoading;
    public final ImageView ivLoadingCenter;
    public final ImageView ivMemory;
    public final ImageView ivWifi1;
    public final ImageView ivWifi2;
    public final LinearLayout layerBg;
    public final LinearLayout llDelay;
    public final LinearLayout llMemory;
    public final LinearLayout llScanTip;
    public final LinearLayout llWifi1;
    public final LinearLayout llWifi2;
    public final TextView tvRestart;
    public final TextView tvScanTip;
    public final TextView tvTitleBar;

    /**
     * The views are stored as given, with no null check. Runs of parameters share a type, for
     * example twelve image and text views followed by six LinearLayouts, so only the caller's
     * argument order keeps each field bound to the right view.
     */
    public GreenlightActivitySpeedBinding(ConstraintLayout rootView, ImageView ivBack, ImageView ivDelay, ImageView ivFinish, TextView ivLoadDelay, TextView ivLoadMemory, TextView ivLoadWifi1, TextView ivLoadWifi2, ImageView ivLoading, ImageView ivLoadingCenter, ImageView ivMemory, ImageView ivWifi1, ImageView ivWifi2, LinearLayout layerBg, LinearLayout llDelay, LinearLayout llMemory, LinearLayout llScanTip, LinearLayout llWifi1, LinearLayout llWifi2, TextView tvRestart, TextView tvScanTip, TextView tvTitleBar) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivDelay = ivDelay;
        this.ivFinish = ivFinish;
        this.ivLoadDelay = ivLoadDelay;
        this.ivLoadMemory = ivLoadMemory;
        this.ivLoadWifi1 = ivLoadWifi1;
        this.ivLoadWifi2 = ivLoadWifi2;
        this.ivLoading = ivLoading;
        this.ivLoadingCenter = ivLoadingCenter;
        this.ivMemory = ivMemory;
        this.ivWifi1 = ivWifi1;
        this.ivWifi2 = ivWifi2;
        this.layerBg = layerBg;
        this.llDelay = llDelay;
        this.llMemory = llMemory;
        this.llScanTip = llScanTip;
        this.llWifi1 = llWifi1;
        this.llWifi2 = llWifi2;
        this.tvRestart = tvRestart;
        this.tvScanTip = tvScanTip;
        this.tvTitleBar = tvTitleBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
