/*
 * Runs a staged scan screen. execute puts the views into a scanning state, starts a rotating
 * loading icon, and begins the memory stage through startScanAnimation. It passes a Function0
 * that, when invoked, marks memory finished, reveals the delay row and starts the delay stage,
 * handing SpeedWifi1ScanAction on as the next step. AnimationEndAction wraps such a Function0 as a
 * coroutine body that calls it once. inflateBinding builds the view binding by looking up every
 * required child, and fails with the name of the first missing one. initData runs execute first
 * and then attaches the restart and back listeners.
 */
package com.soltato.bound.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chicanabhor.abject.R;

import app.ui.BaseBindingActivity;
import app.ui.SpeedCloseClickListener;
import app.ui.SpeedWifi1ScanAction;
import app.ui.SpeedWifiClickListener;

import app.main.core.databinding.GreenlightActivitySpeedBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

public final class GreenLightSpeedActivity extends BaseBindingActivity<GreenlightActivitySpeedBinding> {
    /**
     * Resets the screen to the start of a scan. It hides the restart button and scan tip, shows
     * the loading icon, memory row and background, and hides the delay and both wifi rows so only
     * the first stage is visible. All view state is set before the memory stage starts, so the
     * stage callbacks begin from this known layout each time execute runs.
     */
    public final void execute() {
        this.getBinding().tvRestart.setVisibility(View.GONE);
        this.getBinding().ivLoading.setVisibility(View.VISIBLE);
        this.getBinding().llScanTip.setVisibility(View.GONE);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.xiongmao_page_loading_rotate);
        // A linear interpolator keeps the rotation speed constant, with no easing at the start and
        // end of each turn.
        animation.setInterpolator(new LinearInterpolator());
        this.getBinding().ivLoading.setAnimation(animation);
        // setAnimation only attaches the animation to the view; start() marks it to begin on the
        // next drawn frame.
        animation.start();
        this.getBinding().llMemory.setVisibility(View.VISIBLE);
        this.getBinding().layerBg.setVisibility(View.VISIBLE);
        this.getBinding().llDelay.setVisibility(View.GONE);
        this.getBinding().llWifi1.setVisibility(View.GONE);
        this.getBinding().llWifi2.setVisibility(View.GONE);
        // Shows the in-progress memory icon for now; ScanFinishAction swaps it for the finished
        // icon when the stage ends.
        this.getBinding().ivMemory.setImageResource(R.drawable.greenlight_icon_scan_ing);

        // Callback for the end of the memory stage. It chains the next stage the same way execute
        // chains this one: set the in-progress icon, then start the stage with a callback that
        // leads on to the following one.
        final class ScanFinishAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                GreenLightSpeedActivity.this.getBinding().ivMemory.setImageResource(R.drawable.greenlight_icon_scan_finish);
                GreenLightSpeedActivity.this.getBinding().llDelay.setVisibility(View.VISIBLE);
                GreenLightSpeedActivity.this.getBinding().ivDelay.setImageResource(R.drawable.greenlight_icon_scan_ing);
                GreenLightSpeedActivity activity = GreenLightSpeedActivity.this;
                final ImageView delayView = activity.getBinding().ivDelay;
                // Throws NullPointerException with this message if the binding field is null,
                // before the view reaches startScanAnimation.
                Intrinsics.checkNotNullExpressionValue(delayView, "binding.ivDelay");
                final Function0<Unit> onEnd = new SpeedWifi1ScanAction(GreenLightSpeedActivity.this);
                activity.startScanAnimation(delayView, onEnd);
                return Unit.INSTANCE;
            }

            public ScanFinishAction() {
                // Arity 0 matches Function0, since invoke takes no arguments.
                super(0);
            }
        }
        // The memory stage is started last, after every visibility change above has been applied.
        final Function0<Unit> onEnd = new ScanFinishAction();
        final ImageView memoryView = this.getBinding().ivMemory;
        Intrinsics.checkNotNullExpressionValue(memoryView, "binding.ivMemory");
        startScanAnimation(memoryView, onEnd);

    }

    /**
     * Inflates the layout with no parent and attachToRoot false, so the root comes back detached
     * and is cast to ConstraintLayout for the binding. Children are looked up in a fixed order,
     * and missingId is set to each id just before its lookup. When a lookup returns null, every
     * enclosing if falls through to the throw, which reports that id. Example: if iv_loading is
     * absent, missingId is R.id.iv_loading when findViewById returns null, so the exception names
     * that resource.
     */
    @Override
    public GreenlightActivitySpeedBinding inflateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.greenlight_activity_speed, null, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.iv_back;
        // Each lookup is cast to the type the binding expects. A view with the right id but
        // another class fails here with ClassCastException, not with the missing-view error.
        ImageView ivBack = (ImageView) view.findViewById(R.id.iv_back);
        if (ivBack != null) {
            missingId = R.id.iv_delay;
            ImageView ivDelay = (ImageView) view.findViewById(R.id.iv_delay);
            if (ivDelay != null) {
                missingId = R.id.iv_finish;
                ImageView ivFinish = (ImageView) view.findViewById(R.id.iv_finish);
                if (ivFinish != null) {
                    missingId = R.id.iv_load_delay;
                    TextView ivLoadDelay = (TextView) view.findViewById(R.id.iv_load_delay);
                    if (ivLoadDelay != null) {
                        missingId = R.id.iv_load_memory;
                        TextView ivLoadMemory = (TextView) view.findViewById(R.id.iv_load_memory);
                        if (ivLoadMemory != null) {
                            missingId = R.id.iv_load_wifi1;
                            TextView ivLoadWifi1 = (TextView) view.findViewById(R.id.iv_load_wifi1);
                            if (ivLoadWifi1 != null) {
                                missingId = R.id.iv_load_wifi2;
                                TextView ivLoadWifi2 = (TextView) view.findViewById(R.id.iv_load_wifi2);
                                if (ivLoadWifi2 != null) {
                                    missingId = R.id.iv_loading;
                                    ImageView ivLoading = (ImageView) view.findViewById(R.id.iv_loading);
                                    if (ivLoading != null) {
                                        missingId = R.id.iv_loading_center;
                                        ImageView ivLoadingCenter = (ImageView) view.findViewById(R.id.iv_loading_center);
                                        if (ivLoadingCenter != null) {
                                            missingId = R.id.iv_memory;
                                            ImageView ivMemory = (ImageView) view.findViewById(R.id.iv_memory);
                                            if (ivMemory != null) {
                                                missingId = R.id.iv_wifi1;
                                                ImageView ivWifi1 = (ImageView) view.findViewById(R.id.iv_wifi1);
                                                if (ivWifi1 != null) {
                                                    missingId = R.id.iv_wifi2;
                                                    ImageView ivWifi2 = (ImageView) view.findViewById(R.id.iv_wifi2);
                                                    if (ivWifi2 != null) {
                                                        missingId = R.id.layer_bg;
                                                        LinearLayout layerBg = (LinearLayout) view.findViewById(R.id.layer_bg);
                                                        if (layerBg != null) {
                                                            missingId = R.id.ll_delay;
                                                            LinearLayout llDelay = (LinearLayout) view.findViewById(R.id.ll_delay);
                                                            if (llDelay != null) {
                                                                missingId = R.id.ll_memory;
                                                                LinearLayout llMemory = (LinearLayout) view.findViewById(R.id.ll_memory);
                                                                if (llMemory != null) {
                                                                    missingId = R.id.ll_scan_tip;
                                                                    LinearLayout llScanTip = (LinearLayout) view.findViewById(R.id.ll_scan_tip);
                                                                    if (llScanTip != null) {
                                                                        missingId = R.id.ll_wifi1;
                                                                        LinearLayout llWifi1 = (LinearLayout) view.findViewById(R.id.ll_wifi1);
                                                                        if (llWifi1 != null) {
                                                                            missingId = R.id.ll_wifi2;
                                                                            LinearLayout llWifi2 = (LinearLayout) view.findViewById(R.id.ll_wifi2);
                                                                            if (llWifi2 != null) {
                                                                                missingId = R.id.tv_restart;
                                                                                TextView tvRestart = (TextView) view.findViewById(R.id.tv_restart);
                                                                                if (tvRestart != null) {
                                                                                    missingId = R.id.tv_scan_tip;
                                                                                    TextView tvScanTip = (TextView) view.findViewById(R.id.tv_scan_tip);
                                                                                    if (tvScanTip != null) {
                                                                                        missingId = R.id.tv_title_bar;
                                                                                        TextView tvTitleBar = (TextView) view.findViewById(R.id.tv_title_bar);
                                                                                        if (tvTitleBar != null) {
                                                                                            // Reached only when all twenty-one children were
                                                                                            // found. The arguments follow the order of the
                                                                                            // binding constructor's parameters, so adding or
                                                                                            // reordering views means changing both together.
                                                                                            GreenlightActivitySpeedBinding binding = new GreenlightActivitySpeedBinding((ConstraintLayout) view,
                                                                                                    ivBack, ivDelay, ivFinish, ivLoadDelay, ivLoadMemory,
                                                                                                    ivLoadWifi1, ivLoadWifi2, ivLoading, ivLoadingCenter, ivMemory,
                                                                                                    ivWifi1, ivWifi2, layerBg, llDelay,
                                                                                                    llMemory, llScanTip, llWifi1, llWifi2,
                                                                                                    tvRestart, tvScanTip, tvTitleBar);
                                                                                            Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
                                                                                            return binding;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a failed lookup; getResourceName gives the full package:type/entry
        // name for the id held in missingId.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Nothing to set up here, because execute sets all view state from initData.
     */
    @Override
    public void initViews() {
    }

    /**
     * execute runs before the listeners are attached, so the scan starts as soon as initData is
     * called. Restart is handled by SpeedWifiClickListener and back by SpeedCloseClickListener,
     * and both receive this activity.
     */
    @Override
    public void initData() {
        this.execute();
        this.getBinding().tvRestart.setOnClickListener(new SpeedWifiClickListener(this));
        this.getBinding().ivBack.setOnClickListener(new SpeedCloseClickListener(this));
    }

    /**
     * Being assigned in a static block rather than at its declaration, this is not a compile-time
     * constant, so other classes read it at run time instead of copying the value 0 into their own
     * code.
     */
    public static final int START_STATE;

    static {
        START_STATE = 0;
    }

    /**
     * Coroutine body taking a scope and a continuation that calls onEnd once and finishes with
     * Unit. The body never suspends, so it has no resume points, and the scope is never used.
     */
    @DebugMetadata(c = "com.soltato.bound.activity.GreenLightSpeedActivity$startAnimation$1$onAnimationEnd$1", f = "GreenLightSpeedActivity.kt", l = {}, m = "invokeSuspend")
    public static final class AnimationEndAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        // The stage-end callback; copies made by create share this same instance.
        public final Function0<Unit> onEnd;

        public AnimationEndAction(Function0<Unit> onEnd, Continuation<? super AnimationEndAction> continuation){
            // Arity 2 matches Function2, the scope plus the continuation; the continuation is the
            // completion this body reports to.
            super(2, (Continuation) continuation);
            this.onEnd = onEnd;
        }

        // Makes a fresh instance with the same onEnd and the given continuation. The first
        // argument, the scope, is ignored.
        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> cont) {
            return (Continuation) new AnimationEndAction(this.onEnd, (Continuation) cont);
        }

        // Calls onEnd on the calling thread and returns Unit directly, which tells the caller the
        // body finished without suspending.
        @Override // kotlin.jvm.functions.Function2
        public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            // Inlined create(scope, continuation) followed by invokeSuspend(Unit)
            Function0<Unit> onEnd = this.onEnd;
            if (continuation != null) {
                continuation.getContext();
            }
            Unit unit = Unit.INSTANCE;
            ResultKt.throwOnFailure(unit);
            onEnd.invoke();
            return unit;
        }

        // Has the same effect as invoke(): onEnd runs once per call.
        @Override
        public final Object invokeSuspend(Object $result) {
            // Rethrows if $result holds a failure, so onEnd is skipped when the coroutine is
            // resumed with an exception.
            ResultKt.throwOnFailure($result);
            this.onEnd.invoke();
            return Unit.INSTANCE;
        }
    }
}
