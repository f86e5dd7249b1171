/*
 * Opens the speed screen when HomeFragment's speed icon is tapped, provided the Wi-Fi network
 * reports connected; otherwise only a short toast appears.
 */
package app.greenlight.ui

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import com.soltato.bound.activity.GreenLightSpeedActivity
import com.blankj.utilcode.util.ToastUtils

class HomeSpeedClickListener(private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val connectivityManager = fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        // Both the Intent and the start call use requireContext, which throws if the fragment is
        // detached when the click arrives.
        if (wifiInfo != null && wifiInfo.isConnected) {
            fragment.requireContext().startActivity(Intent(fragment.requireContext(), GreenLightSpeedActivity::class.java))
        } else {
            ToastUtils.showShort("当前未连接WIFI")
        }
    }
}
