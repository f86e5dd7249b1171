/*
 * Runs the arm activity's execute action on tap when Wi-Fi reports connected, and otherwise shows
 * a short toast instead.
 */
package app.ui

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import com.soltato.bound.activity.GreenLightArmActivity
import com.blankj.utilcode.util.ToastUtils

class ArmWifiClickListener(private val activity: GreenLightArmActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        // A null NetworkInfo, with no Wi-Fi information available, counts the same as
        // disconnected.
        if (wifiInfo != null && wifiInfo.isConnected) {
            activity.execute()
        } else {
            ToastUtils.showShort("当前未连接WIFI")
        }
    }
}
