/*
 * Runs the Wi-Fi guard screen in the same way as the hardware scan. initData calls execute once
 * and wires the restart and back listeners. execute resets all views, including the guard-only
 * tip, spins the status icon and starts the guard chain on ivWifi0 through startScanAnimation.
 */
package com.soltato.bound.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.chicanabhor.abject.R;

import app.main.core.databinding.GreenlightActivityGuardBinding;
import app.ui.BaseBindingActivity;
import app.ui.GuardCloseClickListener;
import app.ui.GuardWifi1ScanAction;
import app.ui.GuardWifiClickListener;

/**
 * Wi-Fi guard scan: three icons spin in turn, then the screen shows that the guard is on.
 */
public final class GreenLightGuardActivity extends BaseBindingActivity<GreenlightActivityGuardBinding> {
    /**
     * Puts every view back into its scanning state and starts the chain: icon 0 spins, then
     * GuardWifi1ScanAction, GuardWifi2ScanAction and GuardAllDoneAction, so a second call replays the scan.
     */
    public final void execute() {
        GreenlightActivityGuardBinding binding = getBinding();
        binding.finishedView.setVisibility(View.GONE);
        // The guard screen also hides its tip, which the hardware-scan screen lacks, so a replay
        // does not keep the previous result's text.
        binding.finishedTip.setVisibility(View.GONE);
        binding.tvStatus.setText(R.string.scan_status_scanning);
        binding.progressView.setVisibility(View.VISIBLE);
        binding.scanItem1.setVisibility(View.VISIBLE);
        binding.scanItem2.setVisibility(View.VISIBLE);
        binding.scanItem3.setVisibility(View.VISIBLE);
        binding.wifi0Check.setVisibility(View.GONE);
        binding.wifi1Check.setVisibility(View.GONE);
        // Only icon 0 shows the in-progress image. The other two are emptied so that a replay does
        // not show images from the previous run.
        binding.ivWifi0.setImageResource(R.drawable.greenlight_icon_scan_ing);
        binding.ivWifi1.setImageDrawable(null);
        binding.ivWifi2.setImageDrawable(null);
        // The done step cancels this animation, so it is attached before the chain starts.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.xiongmao_page_loading_rotate);
        animation.setInterpolator(new LinearInterpolator());
        binding.scanAnimView.setAnimation(animation);
        animation.start();
        // The chain's first follow-up gets this activity as its only input.
        startScanAnimation(binding.ivWifi0, new GuardWifi1ScanAction(this));
    }

    @Override
    public GreenlightActivityGuardBinding inflateBinding(LayoutInflater inflater) {
        return GreenlightActivityGuardBinding.inflate(inflater);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        // Starting the scan here means it runs once per creation of the screen; the later replays
        // come through the restart listener.
        this.execute();
        getBinding().tvRestart.setOnClickListener(new GuardWifiClickListener(this));
        getBinding().ivBack.setOnClickListener(new GuardCloseClickListener(this));
    }
}
