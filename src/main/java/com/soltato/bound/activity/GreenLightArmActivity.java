/*
 * Runs the hardware scan screen. initData starts execute once when the screen is created. execute
 * puts every view back in its scanning state, spins the status icon and hands ivWifi0 to
 * startScanAnimation with the next step. The restart button calls into execute through its
 * listener, and the back icon has its own listener.
 */
package com.soltato.bound.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.chicanabhor.abject.R;

import app.main.core.databinding.GreenlightActivityArmBinding;
import app.ui.BaseBindingActivity;
import app.ui.ArmCloseClickListener;
import app.ui.ArmWifi1ScanAction;
import app.ui.ArmWifiClickListener;

/**
 * Hardware optimisation scan: three icons spin in turn, then the screen shows it finished.
 */
public final class GreenLightArmActivity extends BaseBindingActivity<GreenlightActivityArmBinding> {
    /**
     * Puts every view back into its scanning state and starts the chain: icon 0 spins, then
     * ArmWifi1ScanAction, ArmWifi2ScanAction and ArmAllDoneAction, so a second call replays the scan.
     */
    public final void execute() {
        GreenlightActivityArmBinding binding = getBinding();
        // Hidden first, so a replay after a finished scan starts from the scanning layout and not
        // the result panel.
        binding.finishedView.setVisibility(View.GONE);
        binding.tvStatus.setText(R.string.scan_status_scanning);
        binding.progressView.setVisibility(View.VISIBLE);
        binding.scanItem1.setVisibility(View.VISIBLE);
        binding.scanItem2.setVisibility(View.VISIBLE);
        binding.scanItem3.setVisibility(View.VISIBLE);
        binding.wifi0Check.setVisibility(View.GONE);
        binding.wifi1Check.setVisibility(View.GONE);
        // Only icon 0 gets the in-progress image. Icons 1 and 2 are cleared and stay empty until
        // their turn in the chain.
        binding.ivWifi0.setImageResource(R.drawable.greenlight_icon_scan_ing);
        binding.ivWifi1.setImageDrawable(null);
        binding.ivWifi2.setImageDrawable(null);
        // The done step cancels this animation, so it is attached before the chain starts.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.xiongmao_page_loading_rotate);
        // A linear interpolator turns the icon at a constant speed, with no easing at the start or
        // end of each turn.
        animation.setInterpolator(new LinearInterpolator());
        binding.scanAnimView.setAnimation(animation);
        animation.start();
        // The next step is given this activity and nothing else, so it works from the activity's
        // own state.
        startScanAnimation(binding.ivWifi0, new ArmWifi1ScanAction(this));
    }

    @Override
    public GreenlightActivityArmBinding inflateBinding(LayoutInflater inflater) {
        return GreenlightActivityArmBinding.inflate(inflater);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        // The first scan runs here, once each time the screen is created. The listeners are set
        // here and not in execute, so replays do not create them again.
        this.execute();
        getBinding().tvRestart.setOnClickListener(new ArmWifiClickListener(this));
        getBinding().ivBack.setOnClickListener(new ArmCloseClickListener(this));
    }
}
