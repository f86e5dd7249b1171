/*
 * Fills a network-speed widget once per onUpdate call, with no repeating loop. For each given
 * widget id it checks the link: on connected Wi-Fi, or on an available active mobile network,
 * upload and download are random whole numbers from 0 to 49; with neither, both show a dash. It
 * stamps the view with the current time, then applies the same views to that id and to every
 * instance of the provider.
 */
package com.soltato.bound.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.net.ConnectivityManager
import android.widget.RemoteViews
import com.chicanabhor.abject.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random

class GreenLightNetSpeed1Widget : AppWidgetProvider() {
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // 当 Widget 被更新时调用
        for (appWidgetId in appWidgetIds) {
            val views = RemoteViews(context.packageName, R.layout.greenlight_layout_widget_net_speed1)
            // nextInt(50) has an exclusive bound, so values run from 0 through 49.
            val random = Random()
            val upload: Int
            var download: String
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val mWifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            if (mWifi != null && mWifi.isConnected) {
                upload = random.nextInt(50)
                views.setTextViewText(R.id.tv_upload, upload.toString())
                download = random.nextInt(50).toString()
            } else {
                // Mobile is checked only when Wi-Fi is not connected, so Wi-Fi wins when both are
                // up.
                val connectivityManager2 =
                    context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val info = connectivityManager2.activeNetworkInfo
                if (info != null && info.isAvailable && info.type == ConnectivityManager.TYPE_MOBILE) {
                    upload = random.nextInt(50)
                    views.setTextViewText(R.id.tv_upload, upload.toString())
                    download = random.nextInt(50).toString()
                } else {
                    // With no usable link, both fields show a dash instead of a number.
                    download = "-"
                    views.setTextViewText(R.id.tv_upload, "-")
                }
            }
            views.setTextViewText(R.id.tv_download, download)

            val currentDate = Date()
            // The pattern gives a two-digit month and day, each followed by a slash, then a space
            // and 24-hour hours, minutes and seconds.
            val formattedDate = SimpleDateFormat("MM/dd/ HH:mm:ss").format(currentDate)
            views.setTextViewText(R.id.tv_date, "更新于 $formattedDate")

            appWidgetManager.updateAppWidget(appWidgetId, views)
            val itemComponent =
                ComponentName(
                    context,
                    GreenLightNetSpeed1Widget::class.java
                )
            val manager = AppWidgetManager.getInstance(context)
            // The same views then go to every instance of the provider, so with several ids the
            // last loop turn's values end up on all of them.
            manager.updateAppWidget(itemComponent, views)
        }
    }
}
