/*
 * Registered with ResultContract. When the user returns from the settings screen, it asks
 * AppOpsManager whether this app's uid may read usage stats, and it replaces
 * AppConfig.hasPermission with a marker object of the matching type.
 */
package app.usage

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.os.Process
import androidx.activity.result.ActivityResultCallback
import app.config.AppConfig

/**
 * Back from the usage-access settings, checks the access again and stores the answer in AppConfig.
 */
class ResultCallback(private val activity: Activity) : ActivityResultCallback<Unit> {
    override fun onActivityResult(result: Unit) {
        val manager = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // checkOpNoThrow returns a mode instead of throwing. Any mode other than MODE_ALLOWED,
        // MODE_DEFAULT included, is stored as UsageAccessDenied.
        AppConfig.hasPermission = if (manager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), activity.packageName) == AppOpsManager.MODE_ALLOWED)
            UsageAccessGranted() else UsageAccessDenied()
    }
}
