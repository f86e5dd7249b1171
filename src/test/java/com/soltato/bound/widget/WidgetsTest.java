/*
 * Checks the home-screen widget providers, with the provider-wide update shadow installed. The
 * @Before fixes the device readings. Each widget is placed through the AppWidgetManager shadow so
 * its provider's onUpdate draws it, and the drawn views' texts, progress values and icon resources
 * are read back. A refresh is an explicit broadcast to one provider followed by a main-looper
 * idle. Repeating updates are checked through the looper's next scheduled task time, and pinning
 * from the widget tab is checked by counting the ids placed per provider.
 */
package com.soltato.bound.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.RomUtils;
import com.chicanabhor.abject.R;
import com.soltato.bound.Networks;
import com.soltato.bound.activity.MainActivity;

import app.greenlight.databinding.GreenlightFragmentWidgetBinding;
import app.greenlight.ui.WidgetFragment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWidgetUpdatesByProvider.class)
public class WidgetsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One manager from the test's application is shared by every helper below.
     */
    private final AppWidgetManager widgets = AppWidgetManager.getInstance(app);

    /** Volume 5 of 7, brightness 128 of 255, battery 64 %, storage 75 % in use, on Wi-Fi. */
    @Before
    public void device() {
        AudioManager audio = app.getSystemService(AudioManager.class);
        shadowOf(audio).setStreamMaxVolume(7);
        audio.setStreamVolume(AudioManager.STREAM_SYSTEM, 5, 0);
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        shadowOf(app.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 64);
        // 100 blocks with 25 free and 25 available gives 75 of 100 in use, shown as 75%.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 25, 25);
        Networks.set(true, false);
    }

    @After
    public void forgetRom() {
        // RomUtils caches the detected ROM in its static field bean. Clearing it makes the next
        // check detect again, so build values set in one test do not carry into another.
        ReflectionHelpers.setStaticField(RomUtils.class, "bean", null);
    }

    private void refresh(Class<?> provider) {
        // The explicit component delivers the broadcast to that provider only; the idle lets it
        // handle the intent.
        app.sendBroadcast(new Intent("com.greenlight.refresh_widget").setComponent(new ComponentName(app, provider)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Places a widget; its provider's onUpdate draws it. */
    private View widget(Class<? extends android.appwidget.AppWidgetProvider> provider, int layout) {
        // createWidget places a widget and returns its id, and getViewFor gives the view drawn for
        // it. Later updates are applied to this same View, so a held reference shows new values.
        return shadowOf(widgets).getViewFor(shadowOf(widgets).createWidget(provider, layout));
    }

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    private static int bar(View widget, int id) {
        return ((ProgressBar) widget.findViewById(id)).getProgress();
    }

    private static int icon(View widget, int id) {
        return shadowOf(((ImageView) widget.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private int pinnedCount(Class<?> provider) {
        // Counts the widget ids placed for the provider, including those added through a pin
        // request.
        return widgets.getAppWidgetIds(new ComponentName(app, provider)).length;
    }

    @Test
    public void widgetTabRefreshesEveryProviderAndEachPreviewPinsItsOwnWidget() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opening MainActivity alone must send one refresh to each of the five providers. They are
        // read by class name from the shadow's record of sent broadcasts.
        Set<String> refreshed = shadowOf(app).getBroadcastIntents().stream()
                .filter(intent -> "com.greenlight.refresh_widget".equals(intent.getAction()))
                .map(intent -> intent.getComponent().getClassName()).collect(Collectors.toSet());
        assertEquals(Set.of(GreenLightBigWidget.class.getName(), GreenLightFunction1Widget.class.getName(), GreenLightFunction2Widget.class.getName(),
                GreenLightTimeWidget.class.getName(), GreenLightNetSpeed1Widget.class.getName()), refreshed);

        // Pinning is switched on only now, so each preview click below can pin through the shadow.
        shadowOf(widgets).setRequestPinAppWidgetSupported(true);
        GreenlightFragmentWidgetBinding b = (GreenlightFragmentWidgetBinding) ((WidgetFragment) main.getTabPages().get(1)).getBinding();
        Object[][] previews = {{b.ivWidgetNetSpeed, GreenLightNetSpeed1Widget.class}, {b.ivWidgetTime, GreenLightTimeWidget.class},
                {b.ivWidgetScreen, GreenLightFunction1Widget.class}, {b.ivWidgetBattery, GreenLightFunction2Widget.class}, {b.ivWidgetBig, GreenLightBigWidget.class}};
        for (Object[] preview : previews) {
            ((View) preview[0]).performClick();
            // The provider's simple name is the failure message; each click must add exactly one
            // widget of its own provider.
            assertEquals(((Class<?>) preview[1]).getSimpleName(), 1, pinnedCount((Class<?>) preview[1]));
        }
    }

    @Test
    public void excludedRomsGetAHintAndLaunchersWithoutPinningNothing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GreenlightFragmentWidgetBinding b = (GreenlightFragmentWidgetBinding) ((WidgetFragment) main.getTabPages().get(1)).getBinding();
        b.ivWidgetBig.performClick();
        // Pin support is off by default, and the click shows no toast.
        assertEquals(0, ShadowToast.shownToastCount());

        shadowOf(widgets).setRequestPinAppWidgetSupported(true);
        ShadowBuild.setManufacturer("HUAWEI");
        ShadowBuild.setBrand("HUAWEI");
        // Clears the cached ROM so the new manufacturer and brand are read.
        forgetRom();
        b.ivWidgetBig.performClick();
        assertEquals("当前机型暂不支持应用内添加小组件，请到桌面设置中手动添加", ShadowToast.getTextOfLatestToast());
        // On an excluded device the click only shows the hint; nothing is pinned even though
        // pinning is supported.
        assertEquals(0, pinnedCount(GreenLightBigWidget.class));
    }

    @Test
    public void bigWidgetDrawsAtOnceThenEverySecondAndRestartsOnRefresh() {
        View big = widget(GreenLightBigWidget.class, R.layout.greenlight_widget_function_big);
        // Volume 5 of 7 is 71.4 %, shown as 71. Brightness 128 of 255 is 50.2 %, shown as 50.
        // Storage shows 75, and the battery shows 64 as set.
        assertEquals("71%", text(big, R.id.tv_sound_progress));
        assertEquals(71, bar(big, R.id.progress_sound));
        assertEquals("50%", text(big, R.id.tv_progress_light));
        assertEquals("75%", text(big, R.id.tv_proress_save));
        assertEquals(75, bar(big, R.id.progress_save));
        assertEquals("64%", text(big, R.id.tv_battery));
        assertNotNull(((ImageView) big.findViewById(R.id.iv_battery_progress)).getDrawable());
        assertEquals(R.drawable.greenlight_widget_icon_wifi_on, icon(big, R.id.iv_wifi_status));
        assertEquals(R.drawable.greenlight_widget_icon_net_off, icon(big, R.id.iv_flow_status));

        shadowOf(app.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 30);
        Networks.set(false, true);
        // Battery and network change without a refresh, so one second of clock must redraw them.
        // This shows the widget redraws itself on a timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("30%", text(big, R.id.tv_battery));
        assertEquals(R.drawable.greenlight_widget_icon_wifi_off, icon(big, R.id.iv_wifi_status));
        assertEquals(R.drawable.greenlight_widget_icon_net_on, icon(big, R.id.iv_flow_status));

        app.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_SYSTEM, 7, 0);
        // A refresh redraws at once: volume 7 of 7 gives 100%.
        refresh(GreenLightBigWidget.class);
        assertEquals("100%", text(big, R.id.tv_sound_progress));
    }

    /**
     * A device builds a new provider for each broadcast: a refresh with no widget placed starts no
     * loop, each start replaces the running one, and the last widget's removal stops it.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void refreshLoopsDoNotStackAndStopWithTheLastWidget() {
        Object[][] providers = {{GreenLightBigWidget.class, R.layout.greenlight_widget_function_big}, {GreenLightFunction1Widget.class, R.layout.greenlight_widget_function_1},
                {GreenLightFunction2Widget.class, R.layout.greenlight_widget_function_2}, {GreenLightTimeWidget.class, R.layout.greenlight_widget_time}};
        for (Object[] provider : providers) refresh((Class<?>) provider[0]);
        // Refreshing with no widget placed must leave nothing scheduled on the main looper.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());

        for (Object[] provider : providers) {
            widget((Class<? extends AppWidgetProvider>) provider[0], (int) provider[1]);
            refresh((Class<?>) provider[0]);
        }
        for (Object[] provider : providers) {
            // Each disable broadcast goes to a new provider instance, so the running loop has to
            // stop even though a different instance started it.
            ReflectionHelpers.<AppWidgetProvider>callConstructor((Class<AppWidgetProvider>) provider[0]).onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        }
        // Zero again means no loop is left running for any provider.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void function2WidgetShowsBatteryStorageAndNetworkIcons() {
        // With mobile only, the Wi-Fi icon is off and the data icon is on.
        Networks.set(false, true);
        View widget = widget(GreenLightFunction2Widget.class, R.layout.greenlight_widget_function_2);
        assertEquals("64%", text(widget, R.id.tv_battery_progress));
        assertEquals(64, bar(widget, R.id.progress_battery));
        assertEquals("75%", text(widget, R.id.tv_save_progress));
        assertEquals(R.drawable.greenlight_widget_icon_wifi_off, icon(widget, R.id.iv_wifi_status));
        assertEquals(R.drawable.greenlight_widget_icon_net_on, icon(widget, R.id.iv_flow_status));
    }

    @Test
    public void function1WidgetShowsBrightnessAndVolume() {
        View widget = widget(GreenLightFunction1Widget.class, R.layout.greenlight_widget_function_1);
        assertEquals("50%", text(widget, R.id.tv_progress_light));
        assertEquals(50, bar(widget, R.id.progress_light));
        assertEquals("71%", text(widget, R.id.tv_sound_progress));
        assertEquals(71, bar(widget, R.id.progress_sound));
    }

    @Test
    public void timeWidgetShowsTheTimeAndTheDate() {
        View widget = widget(GreenLightTimeWidget.class, R.layout.greenlight_widget_time);
        Date now = new Date();
        assertEquals(new SimpleDateFormat("HH:mm").format(now), text(widget, R.id.tv_time));
        // HH:mm is the 24-hour time, and EEEE is the full day name in the default locale.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd EEEE").format(now), text(widget, R.id.tv_date));
    }

    @Test
    public void netSpeedWidgetShowsNumbersOnANetworkAndDashesWithout() {
        View widget = widget(GreenLightNetSpeed1Widget.class, R.layout.greenlight_layout_widget_net_speed1);
        // On Wi-Fi both speeds must parse as integers below 50.
        assertTrue(Integer.parseInt(text(widget, R.id.tv_upload)) < 50);
        assertTrue(Integer.parseInt(text(widget, R.id.tv_download)) < 50);
        assertTrue(text(widget, R.id.tv_date).startsWith("更新于 "));

        Networks.set(false, false);
        // A second widget is placed after the network is lost, and it must show a dash for each
        // speed.
        widget = widget(GreenLightNetSpeed1Widget.class, R.layout.greenlight_layout_widget_net_speed1);
        assertEquals("-", text(widget, R.id.tv_upload));
        assertEquals("-", text(widget, R.id.tv_download));
    }
}
