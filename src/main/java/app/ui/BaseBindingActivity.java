/*
 * Base activity that inflates a subclass's view binding in onCreate, makes its root the content
 * view, and then runs initData and initViews in that order. It also provides startScanAnimation,
 * which spins a view and then passes a callback on. The Wifi scan actions chain through it, and
 * each one starts the next spin with the following step as its callback.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import androidx.viewbinding.ViewBinding;

import com.soltato.bound.activity.GreenLightSpeedActivity;

import java.util.Random;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public abstract class BaseBindingActivity<VB extends ViewBinding> extends AppCompatActivity {
    /**
     * Set once in onCreate; null until then.
     */
    public VB binding;

    public final VB getBinding() {
        VB vb = this.binding;
        if (vb != null) {
            return vb;
        }
        // binding is read before onCreate has set it
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        // Never reached, since the call above always throws; it only gives this path an exit so
        // the method compiles.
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
        // This is assigned before setContentView and both hooks run, so getBinding already works
        // inside initData and initViews.
        this.binding = newBinding;
        setContentView(getBinding().getRoot());
        initData();
        initViews();
    }

    public final void startScanAnimation(final View spinview, final Function0<Unit> onEnd) {
        final RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // nextInt(2) yields 0 or 1, so one pass takes 1000 or 2000 ms.
        rotateAnimation.setDuration(new Random().nextInt(2) * 1000L + 1000L);
        // One repeat means two passes, so the spin lasts 2000 or 4000 ms before onAnimationEnd
        // fires.
        rotateAnimation.setRepeatCount(1);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // Hand the callback to a coroutine launched in the activity's scope
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(BaseBindingActivity.this);
                // The main dispatcher keeps the callback on the UI thread. The lifecycle scope
                // cancels the coroutine if the activity is destroyed first.
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new GreenLightSpeedActivity.AnimationEndAction(onEnd, null));
            }
        });
        spinview.startAnimation(rotateAnimation);
    }
}
