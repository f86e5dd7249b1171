/*
 * An app widget that shows screen brightness and system volume as percent text and progress bars.
 * Each start, whether from an update or the custom refresh broadcast, cancels the pending loop. If
 * widgets are placed, it then draws at once and reposts itself every second on the main thread.
 * The handler and task live in the companion and are shared by every provider instance in the
 * process, and onDisabled cancels the pending post.
 */
package com.soltato.bound.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.widget.RemoteViews
import com.chicanabhor.abject.R

/**
 * The screen widget: brightness and volume percent with their bars, redrawn every second once
 * started, until the last widget is removed.
 */
class GreenLightFunction1Widget : AppWidgetProvider() {
    companion object {
        // A device makes a new provider for each broadcast, so the running loop is kept here,
        // where the next start and onDisabled find it.
        private var handler: Handler? = null
        private var refreshTask: Runnable? = null
    }

    /**
     * appWidgetIds is not read, because refreshViews updates every instance at once through the
     * component name.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray?) {
        startRefresh(context)
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // super runs first, so standard broadcasts still reach onUpdate and onDisabled before the
        // custom action is checked.
        super.onReceive(context, intent)
        // This custom action restarts refreshing in addition to the standard update broadcasts.
        if (intent?.action == "com.greenlight.refresh_widget") {
            startRefresh(context)
        }
    }

    private fun startRefresh(context: Context) {
        // Stops the running loop, so that each start leaves one; with no widget placed none starts.
        refreshTask?.let { handler?.removeCallbacks(it) }
        // The check comes after the cancel, so a start with no widgets placed also ends an old
        // loop instead of leaving it running.
        if (AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, GreenLightFunction1Widget::class.java)).isEmpty()) return
        // A fresh Handler is made on each start. The removeCallbacks above ran on the previous
        // one, so nothing stays queued there.
        handler = Handler(Looper.getMainLooper())
        refreshTask = object : Runnable {
            override fun run() {
                refreshViews(context)
                // The task reposts itself after drawing, so draws are spaced a second apart plus
                // the draw time. The loop lasts until removeCallbacks receives this same task.
                handler!!.postDelayed(this, 1000)
            }
        }
        // Draws once right away, before the first delayed run.
        refreshViews(context)
        // The first delayed run draws again one second after the immediate draw.
        handler!!.postDelayed(refreshTask!!, 1000)
    }

    override fun onDisabled(context: Context) {
        // The last widget was removed: stop redrawing.
        refreshTask?.let { handler?.removeCallbacks(it) }
    }

    private fun refreshViews(context: Context) {
        val remoteViews = RemoteViews(context.packageName, R.layout.greenlight_widget_function_1)
        // Brightness is read on a 0..255 scale; an unset value shows 0%.
        val brightness = Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 0) * 100 / 255
        remoteViews.setTextViewText(R.id.tv_progress_light, "$brightness%")
        // A max of 100 matches the percent scale. A brightness of 128 gives 128*100/255 = 50, so
        // the bar is half full.
        remoteViews.setProgressBar(R.id.progress_light, 100, brightness, false)

        // Share of the system-stream volume, truncated: 5 of 7 shows 71%.
        val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Multiplying before dividing matters here: 5/7 alone would truncate to 0 before the
        // scaling.
        val volume = am.getStreamVolume(AudioManager.STREAM_SYSTEM) * 100 / am.getStreamMaxVolume(AudioManager.STREAM_SYSTEM)
        remoteViews.setTextViewText(R.id.tv_sound_progress, "$volume%")
        remoteViews.setProgressBar(R.id.progress_sound, 100, volume, false)

        // Sent by component name, so this one RemoteViews replaces the whole layout of every
        // placed instance of this provider on each tick.
        AppWidgetManager.getInstance(context)
            .updateAppWidget(ComponentName(context, GreenLightFunction1Widget::class.java), remoteViews)
    }
}
