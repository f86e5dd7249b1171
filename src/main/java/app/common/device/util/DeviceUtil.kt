/*
 * Reads the battery level and the internal storage use from system services when called, and keeps
 * nothing between calls.
 */
package app.common.device.util

import android.content.Context
import android.os.BatteryManager
import android.os.Environment
import android.os.StatFs

/**
 * Battery and storage figures that the widgets show.
 */
object DeviceUtil {
    /**
     * Battery charge in percent, 0..100.
     */
    fun getBatteryLevel(context: Context): Int {
        val manager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        return manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    }

    /**
     * Percent of the internal storage (the data directory) in use, 0..100; 0 where it reports no size.
     */
    fun getSaveProgress(): Int {
        val stat = StatFs(Environment.getDataDirectory().path)
        val total = stat.totalBytes
        // The math is done in Long so that bytes times 100 cannot overflow, and multiplying before
        // dividing keeps precision. For example, 200 total and 50 available give 150*100/200 = 75.
        return if (total == 0L) 0 else ((total - stat.availableBytes) * 100 / total).toInt()
    }
}
