/*
 * Keeps a smaller widget showing battery level, a saving percentage and Wi-Fi and mobile-data
 * icons up to date. onUpdate and the refresh broadcast call startRefresh, which drops any earlier
 * Runnable and, when an instance is placed, draws once and schedules a self-reposting redraw on
 * the main looper. Its Handler and Runnable sit in its own companion object, apart from the larger
 * widget's, and onDisabled removes the pending task. Each draw rebuilds the whole RemoteViews and
 * pushes it to all instances of this provider.
 */
package com.soltato.bound.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.widget.RemoteViews
import com.chicanabhor.abject.R
import app.common.device.util.DeviceUtil

/**
 * Smaller widget showing battery, saving, Wi-Fi and mobile-data state, redrawn every second once
 * started, until the last widget is removed.
 */
class GreenLightFunction2Widget : AppWidgetProvider() {
    companion object {
        private const val DEFAULT_FLAGS = 0
        // A device makes a new provider for each broadcast, so the running loop is kept here,
        // where the next start and onDisabled find it.
        private var handler: Handler? = null
        private var refreshTask: Runnable? = null
    }
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray?) {
        startRefresh(context)
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // super dispatches the standard widget broadcasts to onUpdate and onDisabled, so it must
        // run before the custom action check.
        super.onReceive(context, intent)
        if (intent?.action == "com.greenlight.refresh_widget") {
            startRefresh(context)
        }
    }

    /**
     * The Runnable captures this context and reuses it for every later draw.
     */
    private fun startRefresh(context: Context) {
        // Stops the running loop, so that each start leaves one; with no widget placed none starts.
        refreshTask?.let { handler?.removeCallbacks(it) }
        if (AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, GreenLightFunction2Widget::class.java)).isEmpty()) return
        handler = Handler(Looper.getMainLooper())
        refreshTask = object : Runnable {
            override fun run() {
                refreshViews(context)
                // Reposting after each draw keeps a one-second cadence until removeCallbacks stops
                // it.
                handler!!.postDelayed(this,1000)
            }
        }
        refreshViews(context)
        handler!!.postDelayed(refreshTask!!,1000)
    }

    override fun onDisabled(context: Context) {
        // The last widget was removed: stop redrawing.
        refreshTask?.let { handler?.removeCallbacks(it) }
    }
    /**
     * Reads every value fresh, so nothing carries over from the previous draw.
     */
    private fun refreshViews(context: Context) {
        val remoteViews =
            RemoteViews(
                context.packageName,
                R.layout.greenlight_widget_function_2
            )
        val battery: Int = DeviceUtil.getBatteryLevel(context)
        // The level is set straight as progress out of 100, e.g. 64 fills 64% of the bar.
        remoteViews.setProgressBar(R.id.progress_battery, 100, battery, false)
        remoteViews.setTextViewText(R.id.tv_battery_progress, "$battery%")

        // The same value feeds both the bar out of 100 and the label.
        val save = DeviceUtil.getSaveProgress()
        remoteViews.setProgressBar(R.id.progress_save, 100, save, false)
        remoteViews.setTextViewText(R.id.tv_save_progress, save.toString() + "%")

        //wifi
        val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The Wi-Fi icon is on only when Wi-Fi info exists and reports connected.
        val mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)

        remoteViews.setImageViewResource(
            R.id.iv_wifi_status,
            if (mWifi != null && mWifi.isConnected) R.drawable.greenlight_widget_icon_wifi_on else R.drawable.greenlight_widget_icon_wifi_off
        )


        val connectivityManager =
            context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The mobile icon is on only when the active network is available and of mobile type, so
        // it shows off while Wi-Fi is active.
        val info = connectivityManager.activeNetworkInfo

        //net
        remoteViews.setImageViewResource(
            R.id.iv_flow_status,
            if (info != null && info.isAvailable && info.type == ConnectivityManager.TYPE_MOBILE) R.drawable.greenlight_widget_icon_net_on else R.drawable.greenlight_widget_icon_net_off
        )

        val itemComponent =
            ComponentName(context, GreenLightFunction2Widget::class.java)
        val manager = AppWidgetManager.getInstance(context)
        // Replaces the view of every placed instance of this provider at once.
        manager.updateAppWidget(itemComponent, remoteViews)

    }
}
