/*
 * An app widget that shows the current time and date. Each start, whether from an update or the
 * custom refresh broadcast, removes the pending task. If widgets are placed, it then draws at once
 * and reposts a one-second loop on the main thread. The handler and task sit in the companion,
 * shared across provider instances in the process, and onDisabled removes the pending post.
 */
package com.soltato.bound.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.RemoteViews
import com.chicanabhor.abject.R
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Shows the time and the date, redrawn every second once started, until the last widget is removed.
 */
class GreenLightTimeWidget : AppWidgetProvider() {
    companion object {
        // A device makes a new provider for each broadcast, so the running loop is kept here,
        // where the next start and onDisabled find it.
        private var handler: Handler? = null
        private var refreshTask: Runnable? = null
    }

    /**
     * The ids are not read, because refreshViews updates every instance together by component
     * name.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray?) {
        startRefresh(context)
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // super is called first, so standard broadcasts still reach onUpdate and onDisabled before
        // the custom action check.
        super.onReceive(context, intent)
        // This custom action restarts refreshing in addition to the standard update broadcasts.
        if (intent?.action == "com.greenlight.refresh_widget") {
            startRefresh(context)
        }
    }

    private fun startRefresh(context: Context) {
        // Stops the running loop, so that each start leaves one; with no widget placed none starts.
        refreshTask?.let { handler?.removeCallbacks(it) }
        // Placed after the cancel, so a start with no widgets left also stops an old loop.
        if (AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, GreenLightTimeWidget::class.java)).isEmpty()) return
        handler = Handler(Looper.getMainLooper())
        refreshTask = object : Runnable {
            override fun run() {
                refreshViews(context)
                // The loop reposts after each draw and keeps going until removeCallbacks gets this
                // same task. The minute shown can change up to about a second late.
                handler!!.postDelayed(this, 1000)
            }
        }
        // Draws once right away, before the first delayed run.
        refreshViews(context)
        // The first delayed run repeats the draw one second after the immediate one.
        handler!!.postDelayed(refreshTask!!, 1000)
    }

    override fun onDisabled(context: Context) {
        // The last widget was removed: stop redrawing.
        refreshTask?.let { handler?.removeCallbacks(it) }
    }

    private fun refreshViews(context: Context) {
        val remoteViews = RemoteViews(context.packageName, R.layout.greenlight_widget_time)
        // Default locale and time zone.
        val now = Date()
        // HH is the 24-hour clock, 00 to 23, so a quarter past nine in the evening shows as 21:15.
        remoteViews.setTextViewText(R.id.tv_time, SimpleDateFormat("HH:mm").format(now))
        // MM and dd are padded to two digits, and EEEE adds the full weekday name after a space.
        remoteViews.setTextViewText(R.id.tv_date, SimpleDateFormat("yyyy/MM/dd EEEE").format(now))
        AppWidgetManager.getInstance(context)
            .updateAppWidget(ComponentName(context, GreenLightTimeWidget::class.java), remoteViews)
    }
}
