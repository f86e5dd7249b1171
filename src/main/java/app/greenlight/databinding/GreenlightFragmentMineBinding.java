/*
 * Holds the "mine" screen's root layout, its icon and app-name views, and the three rows of the
 * screen. Every view comes in through the constructor already found, and getRoot returns the root
 * for the host to attach.
 */
package app.greenlight.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of its layout, written by hand: the root and the views that the code reads.
 */
public final class GreenlightFragmentMineBinding implements ViewBinding {
    /**
     * The root is private, so callers reach it only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final ImageView ivIcon;
    public final LinearLayout llIcp;
    public final LinearLayout llPrivacyAgreement;
    public final LinearLayout llUserAgreement;
    public final TextView tvAppName;
    public final TextView tvIcp;

    /**
     * The views are stored in the order the parameters are given. Two rows share the LinearLayout
     * type, so swapping those arguments would compile but bind the wrong rows.
     */
    public GreenlightFragmentMineBinding(ConstraintLayout rootView, ImageView ivIcon, LinearLayout llIcp, LinearLayout llPrivacyAgreement, LinearLayout llUserAgreement, TextView tvAppName, TextView tvIcp) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.llIcp = llIcp;
        this.llPrivacyAgreement = llPrivacyAgreement;
        this.llUserAgreement = llUserAgreement;
        this.tvAppName = tvAppName;
        this.tvIcp = tvIcp;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
