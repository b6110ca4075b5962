/*
 * Maps a SettingsEntry to a system settings intent, starts it, then calls onConfirm; since it is a
 * () -> Unit, it can be passed directly as a click handler.
 */
package shipping.method.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Opens the system settings screen for [destination], then reports confirmation. */
internal class OpenSettingsAction(
    private val destination: SettingsEntry,
    private val context: Context,
    private val onConfirm: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val intent = when (destination) {
            // The "package" URI limits the app details screen to this app's own package name.
            SettingsEntry.MyShopAppSetting -> Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.packageName, null),
            )

            SettingsEntry.DeviceLocationSetting -> Intent(
                Settings.ACTION_LOCATION_SOURCE_SETTINGS,
            )
        }
        context.startActivity(intent)
        // If startActivity throws, this call is never reached.
        onConfirm()
    }
}
