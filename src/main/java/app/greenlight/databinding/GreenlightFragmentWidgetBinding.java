/*
 * Holds the widget gallery screen's scroll root, five widget preview images and a title. They are
 * all passed in ready-made, and getRoot returns the root.
 */
package app.greenlight.databinding;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of its layout, written by hand: the root and the views that the code reads.
 */
public final class GreenlightFragmentWidgetBinding implements ViewBinding {
    /**
     * The root is private and can only be read through getRoot.
     */
    private final ScrollView rootView;
    public final ImageView ivWidgetBattery;
    public final ImageView ivWidgetBig;
    public final ImageView ivWidgetNetSpeed;
    public final ImageView ivWidgetScreen;
    public final ImageView ivWidgetTime;
    public final TextView tvTitle;

    /**
     * Five parameters share the ImageView type, so the caller's argument order alone decides which
     * preview image lands in which field.
     */
    public GreenlightFragmentWidgetBinding(ScrollView rootView, ImageView ivWidgetBattery, ImageView ivWidgetBig, ImageView ivWidgetNetSpeed, ImageView ivWidgetScreen, ImageView ivWidgetTime, TextView tvTitle) {
        this.rootView = rootView;
        this.ivWidgetBattery = ivWidgetBattery;
        this.ivWidgetBig = ivWidgetBig;
        this.ivWidgetNetSpeed = ivWidgetNetSpeed;
        this.ivWidgetScreen = ivWidgetScreen;
        this.ivWidgetTime = ivWidgetTime;
        this.tvTitle = tvTitle;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
