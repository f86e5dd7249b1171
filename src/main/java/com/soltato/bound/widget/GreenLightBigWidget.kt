/*
 * Draws a home-screen widget showing system volume, screen brightness, a saving percentage, Wi-Fi
 * and mobile-data icons and a battery ring. onUpdate and the refresh broadcast both go to
 * startRefresh, which clears any earlier loop and, if an instance is placed, draws once and posts
 * a Runnable that redraws and reposts itself. The Handler and Runnable live in the companion
 * object, so every provider instance shares them, and onDisabled removes the pending task. Each
 * draw builds a fresh RemoteViews and pushes it to all placed instances through the provider's
 * ComponentName.
 */
package com.soltato.bound.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.RemoteViews
import com.chicanabhor.abject.R
import app.common.device.util.DeviceUtil

/**
 * Each onUpdate or refresh broadcast with a widget placed draws at once, then redraws every second
 * on the main looper until the last widget is removed.
 */
class GreenLightBigWidget : AppWidgetProvider() {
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
    /**
     * Reads every value fresh and replaces the whole widget view, so nothing carries over from the
     * previous draw.
     */
    private fun refreshViews(context: Context) {
        val remoteViews =
            RemoteViews(
                context.packageName,
                R.layout.greenlight_widget_function_big
            )

        // If the audio service is missing, volume stays 0 and the widget shows 0%.
        val am: AudioManager? = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        var volumeProgress = 0f

        if (am != null) {
            val maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_SYSTEM)
            val currentVolume = am.getStreamVolume(AudioManager.STREAM_SYSTEM)
            // Float division gives a fraction of the system stream's maximum, e.g. 5 of 7 gives
            // about 0.714; a zero maximum gives NaN, which toInt below turns into 0.
            volumeProgress = currentVolume.toFloat() / maxVolume
        }
        // toInt truncates, so 0.714 becomes 71, not 72.
        val vV = (volumeProgress * 100).toInt()
        remoteViews.setTextViewText(R.id.tv_sound_progress, vV.toString() + "%")
        // Max 100 and not indeterminate, so the bar fills to the same percentage the label shows.
        remoteViews.setProgressBar(R.id.progress_sound, 100, vV, false)
        val cResolver: ContentResolver = context.contentResolver
        var brightness = 0f
        try {
            brightness =
                Settings.System.getInt(cResolver, Settings.System.SCREEN_BRIGHTNESS).toFloat()
            // The setting is divided by 255 to get a fraction, e.g. 128 gives about 0.502, shown
            // as 50%.
            brightness /= 255
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }
        val bProgress = (brightness * 100).toInt()
        remoteViews.setTextViewText(R.id.tv_progress_light, bProgress.toString() + "%")
        remoteViews.setProgressBar(R.id.progress_light, 100, bProgress, false)
        // The value is set straight as progress out of 100 and as the label text.
        val save = DeviceUtil.getSaveProgress()
        remoteViews.setProgressBar(R.id.progress_save, 100, save, false)
        remoteViews.setTextViewText(R.id.tv_proress_save, save.toString() + "%")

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
        // it shows off while Wi-Fi is the active network.
        val info = connectivityManager.activeNetworkInfo

        //net
        remoteViews.setImageViewResource(
            R.id.iv_flow_status,
            if (info != null && info.isAvailable && info.type == ConnectivityManager.TYPE_MOBILE) R.drawable.greenlight_widget_icon_net_on else R.drawable.greenlight_widget_icon_net_off
        )


        //battery
        val battery: Int = DeviceUtil.getBatteryLevel(context)
        // RemoteViews cannot host a custom view class, so the ring view is inflated here only to
        // be rendered into a bitmap.
        val batteryView =
            LayoutInflater.from(context)
                .inflate(R.layout.greenlight_widget_circle_progress, null, false)
        remoteViews.setTextViewText(R.id.tv_battery, "$battery%")
        val progressView = batteryView.findViewById<WidgetCircleProgressView>(R.id.progress_view)
        // Progress takes a fraction, e.g. a level of 80 gives 0.8.
        progressView.setProgress(battery / 100f)
        // Any failure while rendering leaves the layout's default battery image, and the rest of
        // the update still goes through.
        try {
            // UNSPECIFIED with size 0 lets the view pick its own preferred size, which layout then
            // applies.
            val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            progressView.measure(measureSpec, measureSpec)
            progressView.layout(0, 0, progressView.measuredWidth, progressView.measuredHeight)
            // Measure and layout must come first so the view has a size to draw its cache at.
            progressView.buildDrawingCache()
            val bitmap = progressView.drawingCache
            remoteViews.setImageViewBitmap(R.id.iv_battery_progress,bitmap)
        } catch (ignored: java.lang.Exception) {
        }
        val itemComponent =
            ComponentName(context, GreenLightBigWidget::class.java)
        val manager = AppWidgetManager.getInstance(context)
        // Replaces the view of every placed instance of this provider at once.
        manager.updateAppWidget(itemComponent, remoteViews)

    }

    /**
     * The Runnable captures this context and reuses it for every later draw.
     */
    private fun startRefresh(context: Context) {
        // Stops the running loop, so that each start leaves one; with no widget placed none starts.
        refreshTask?.let { handler?.removeCallbacks(it) }
        if (AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, GreenLightBigWidget::class.java)).isEmpty()) return
        // A new Handler is made each time; the old task was already removed above.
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
        // The first draw is immediate; the next comes one second later through the Runnable.
        handler!!.postDelayed(refreshTask!!,1000)
    }

    override fun onDisabled(context: Context) {
        // The last widget was removed: stop redrawing.
        refreshTask?.let { handler?.removeCallbacks(it) }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // super dispatches the standard widget broadcasts to onUpdate, onDisabled and the rest, so
        // it must run for those callbacks to fire.
        super.onReceive(context, intent)
        // Any sender of this action restarts the loop; a null intent matches nothing.
        if (intent?.action == "com.greenlight.refresh_widget") {
            startRefresh(context)
        }
    }
}
