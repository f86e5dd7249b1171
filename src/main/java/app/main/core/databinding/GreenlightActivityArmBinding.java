/*
 * Binds the hardware-scan screen. inflate builds the layout and fills the fields, and
 * GreenLightArmActivity drives them in its execute: it resets visibilities and images, spins
 * scanAnimView, and starts the chain on the wifi icons. getRoot returns the inflated
 * ConstraintLayout.
 */
package app.main.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.chicanabhor.abject.R;

/**
 * View binding of its layout, written by hand: the root and the views that the code reads.
 */
public final class GreenlightActivityArmBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivBack;
    public final TextView tvStatus;
    /**
     * execute in the activity attaches the rotate animation to this view.
     */
    public final ImageView scanAnimView;
    public final ProgressBar progressView;
    public final LinearLayout scanItem1;
    public final LinearLayout scanItem2;
    public final LinearLayout scanItem3;
    /**
     * There are three scan icons but only two check marks, wifi0Check and wifi1Check; execute
     * hides both and loads only ivWifi0's in-progress image.
     */
    public final ImageView ivWifi0;
    public final ImageView ivWifi1;
    public final ImageView ivWifi2;
    public final ImageView wifi0Check;
    public final ImageView wifi1Check;
    public final LinearLayout finishedView;
    public final TextView tvRestart;

    public GreenlightActivityArmBinding(ConstraintLayout rootView, ImageView ivBack, TextView tvStatus, ImageView scanAnimView, ProgressBar progressView, LinearLayout scanItem1, LinearLayout scanItem2, LinearLayout scanItem3, ImageView ivWifi0, ImageView ivWifi1, ImageView ivWifi2, ImageView wifi0Check, ImageView wifi1Check, LinearLayout finishedView, TextView tvRestart) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvStatus = tvStatus;
        this.scanAnimView = scanAnimView;
        this.progressView = progressView;
        this.scanItem1 = scanItem1;
        this.scanItem2 = scanItem2;
        this.scanItem3 = scanItem3;
        this.ivWifi0 = ivWifi0;
        this.ivWifi1 = ivWifi1;
        this.ivWifi2 = ivWifi2;
        this.wifi0Check = wifi0Check;
        this.wifi1Check = wifi1Check;
        this.finishedView = finishedView;
        this.tvRestart = tvRestart;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout with no parent and looks up each view of the binding.
     */
    public static GreenlightActivityArmBinding inflate(LayoutInflater inflater) {
        // With no parent passed, the layout_ attributes on the layout's root element are not
        // turned into LayoutParams, and the host attaches the view itself, for example through
        // setContentView.
        View root = inflater.inflate(R.layout.greenlight_activity_arm, null, false);
        // The cast requires the layout's root to be a ConstraintLayout. findViewById returns null
        // for an id that is absent, and that null is stored as it is. The lookups must follow the
        // constructor's parameter order, because several neighbours share a type and a swap would
        // still compile.
        return new GreenlightActivityArmBinding((ConstraintLayout) root,
                root.findViewById(R.id.iv_back),
                root.findViewById(R.id.tv_status),
                root.findViewById(R.id.scan_anim_view),
                root.findViewById(R.id.progress_view),
                root.findViewById(R.id.scan_item1),
                root.findViewById(R.id.scan_item2),
                root.findViewById(R.id.scan_item3),
                root.findViewById(R.id.iv_wifi0),
                root.findViewById(R.id.iv_wifi1),
                root.findViewById(R.id.iv_wifi2),
                root.findViewById(R.id.wifi0_check),
                root.findViewById(R.id.wifi1_check),
                root.findViewById(R.id.finished_view),
                root.findViewById(R.id.tv_restart));
    }
}
