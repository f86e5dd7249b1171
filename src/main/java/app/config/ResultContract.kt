/*
 * An activity-result contract that takes no input and opens the usage-access settings screen. The
 * result it parses is empty, so the registered callback learns only that the user came back.
 */
package app.config

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens the system's usage-access settings, which hand no data back.
 */
object ResultContract : ActivityResultContract<Unit, Unit>() {
    override fun createIntent(context: Context, input: Unit) = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)

    /**
     * The result code and the intent are ignored, so the callback has to query the access itself,
     * as ResultCallback does.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) = Unit
}
