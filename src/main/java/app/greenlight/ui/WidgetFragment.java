/*
 * Widget gallery page where tapping a preview image asks the launcher to pin one of five
 * home-screen widget providers. bindListeners maps the images to providers through small listener
 * classes, each of which calls pinWidget with a provider class. initViews sends each provider an
 * explicit refresh broadcast. pinWidget stops with a toast on some device makers' systems and
 * stops silently when the launcher cannot pin.
 */
package app.greenlight.ui;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import app.greenlight.databinding.GreenlightFragmentWidgetBinding;

import com.blankj.utilcode.util.RomUtils;

import com.soltato.bound.widget.GreenLightBigWidget;
import com.soltato.bound.widget.GreenLightFunction1Widget;
import com.soltato.bound.widget.GreenLightFunction2Widget;
import com.soltato.bound.widget.GreenLightNetSpeed1Widget;
import com.soltato.bound.widget.GreenLightTimeWidget;
import com.chicanabhor.abject.R;

import kotlin.jvm.internal.Intrinsics;

public final class WidgetFragment extends ViewBindingFragment {
    public static final int INDEX = 0;

    public WidgetFragment() {
        super();
    }

    @Override // app.greenlight.ui.ViewBindingFragment
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // With a null parent and attachToRoot false, the returned view is the layout root, which
        // is later cast to ScrollView.
        View view = inflater.inflate(R.layout.greenlight_fragment_widget, null, false);
        // Each required view is looked up in turn; the first missing id is reported below
        int missingId = R.id.iv_widget_battery;
        ImageView ivWidgetBattery = (ImageView) view.findViewById(R.id.iv_widget_battery);
        if (ivWidgetBattery != null) {
            missingId = R.id.iv_widget_big;
            ImageView ivWidgetBig = (ImageView) view.findViewById(R.id.iv_widget_big);
            if (ivWidgetBig != null) {
                missingId = R.id.iv_widget_net_speed;
                ImageView ivWidgetNetSpeed = (ImageView) view.findViewById(R.id.iv_widget_net_speed);
                if (ivWidgetNetSpeed != null) {
                    missingId = R.id.iv_widget_screen;
                    ImageView ivWidgetScreen = (ImageView) view.findViewById(R.id.iv_widget_screen);
                    if (ivWidgetScreen != null) {
                        missingId = R.id.iv_widget_time;
                        ImageView ivWidgetTime = (ImageView) view.findViewById(R.id.iv_widget_time);
                        if (ivWidgetTime != null) {
                            missingId = R.id.tv_title;
                            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                            if (tvTitle != null) {
                                // Reached only when all six views exist; a root that is not a
                                // ScrollView throws ClassCastException here.
                                GreenlightFragmentWidgetBinding binding = new GreenlightFragmentWidgetBinding((ScrollView) view,
                                        ivWidgetBattery, ivWidgetBig, ivWidgetNetSpeed, ivWidgetScreen, ivWidgetTime, tvTitle);
                                Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
                                return binding;
                            }
                        }
                    }
                }
            }
        }
        // Reports the first absent id in lookup order; for example, if both iv_widget_big and
        // tv_title are missing, the message names iv_widget_big.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Asks the launcher to pin the widget provider cls, using context for the manager and the
     * ComponentName, while the toast branch uses the fragment's own context. Nothing is returned,
     * and nothing happens when pinning is unsupported.
     */
    public final void pinWidget(Context context, Class<?> cls) {
        // Devices on which in-app widget pinning is not supported only get a hint
        if (RomUtils.isHuawei() || RomUtils.isVivo()) {
            // Uses the fragment's own context, which throws if the fragment is detached.
            Toast.makeText(requireContext(), "当前机型暂不支持应用内添加小组件，请到桌面设置中手动添加", Toast.LENGTH_SHORT).show();
            // Returning here skips the AppWidgetManager request entirely on those devices.
            return;
        }
        // getInstance can return null, and the check below treats that the same as unsupported
        // pinning.
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
        ComponentName componentName = new ComponentName(context, cls);
        // isRequestPinAppWidgetSupported is false when the default launcher cannot pin widgets,
        // and in that case the method ends with no feedback.
        if (appWidgetManager != null && appWidgetManager.isRequestPinAppWidgetSupported()) {
            Intent intent = new Intent();
            // The callback intent carries only this action and no component, so it is delivered by
            // action match.
            intent.setAction("CreateAppWidget");
            // With request code 0 and a fixed action, every call reuses one PendingIntent and
            // updates it in place.
            PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The empty Bundle passes no extra options; the system shows its confirmation and, if
            // the user accepts, sends the callback broadcast.
            appWidgetManager.requestPinAppWidget(componentName, new Bundle(), broadcast);
        }
    }

    @Override // app.greenlight.ui.ViewBindingFragment
    public void initViews() {
        // Each broadcast sets an explicit component, so only that one provider receives the
        // refresh action; this runs after bindListeners every time the view is created.
        requireContext().sendBroadcast(new Intent("com.greenlight.refresh_widget").setComponent(new ComponentName(requireContext(), GreenLightFunction1Widget.class)));
        requireContext().sendBroadcast(new Intent("com.greenlight.refresh_widget").setComponent(new ComponentName(requireContext(), GreenLightFunction2Widget.class)));
        requireContext().sendBroadcast(new Intent("com.greenlight.refresh_widget").setComponent(new ComponentName(requireContext(), GreenLightTimeWidget.class)));
        requireContext().sendBroadcast(new Intent("com.greenlight.refresh_widget").setComponent(new ComponentName(requireContext(), GreenLightNetSpeed1Widget.class)));
        requireContext().sendBroadcast(new Intent("com.greenlight.refresh_widget").setComponent(new ComponentName(requireContext(), GreenLightBigWidget.class)));
    }

    /**
     * Images map to providers as follows: net speed to NetSpeed1, battery to Function2, time to
     * Time, screen to Function1 and big to Big; tv_title gets no listener.
     */
    @Override // app.greenlight.ui.ViewBindingFragment
    public void bindListeners() {
        ((GreenlightFragmentWidgetBinding) getBinding()).ivWidgetNetSpeed.setOnClickListener(new NetSpeedWidgetClickListener(this));
        ((GreenlightFragmentWidgetBinding) getBinding()).ivWidgetBattery.setOnClickListener(new Function2WidgetClickListener(this));
        ((GreenlightFragmentWidgetBinding) getBinding()).ivWidgetTime.setOnClickListener(new TimeWidgetClickListener(this));
        ((GreenlightFragmentWidgetBinding) getBinding()).ivWidgetScreen.setOnClickListener(new Function1WidgetClickListener(this));
        ((GreenlightFragmentWidgetBinding) getBinding()).ivWidgetBig.setOnClickListener(new BigWidgetClickListener(this));
    }
}
