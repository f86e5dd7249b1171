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
 * Shows the time and the date, redrawn every second once started.
 */
class GreenLightTimeWidget : AppWidgetProvider() {
    private var handler: Handler? = null
    private var refreshTask: Runnable? = null

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray?) {
        startRefresh(context)
    }

    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)
        // This custom action restarts refreshing in addition to the standard update broadcasts.
        if (intent?.action == "com.greenlight.refresh_widget") {
            startRefresh(context)
        }
    }

    private fun startRefresh(context: Context) {
        handler = Handler(Looper.getMainLooper())
        refreshTask = object : Runnable {
            override fun run() {
                refreshViews(context)
                handler!!.postDelayed(this, 1000)
            }
        }
        // Draws once right away, before the first delayed run.
        refreshViews(context)
        handler!!.postDelayed(refreshTask!!, 1000)
    }

    private fun refreshViews(context: Context) {
        val remoteViews = RemoteViews(context.packageName, R.layout.greenlight_widget_time)
        // Default locale and time zone.
        val now = Date()
        remoteViews.setTextViewText(R.id.tv_time, SimpleDateFormat("HH:mm").format(now))
        remoteViews.setTextViewText(R.id.tv_date, SimpleDateFormat("yyyy/MM/dd EEEE").format(now))
        AppWidgetManager.getInstance(context)
            .updateAppWidget(ComponentName(context, GreenLightTimeWidget::class.java), remoteViews)
    }
}
