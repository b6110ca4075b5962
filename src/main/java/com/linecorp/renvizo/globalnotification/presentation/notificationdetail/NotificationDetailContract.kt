/*
 * Turns a NotificationDetailWebInput into a launch intent: a URL on another host goes to an
 * external ACTION_VIEW handler, while a blank or same-host URL opens NotificationDetailActivity
 * with the input under "input". No result is read back.
 */
package com.linecorp.renvizo.globalnotification.presentation.notificationdetail

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import app.resources2.StyleIds

class NotificationDetailContract : ActivityResultContract<NotificationDetailWebInput, Unit>() {
    override fun createIntent(context: Context, input: NotificationDetailWebInput): Intent {
        // A blank mobileUrl gives a null uri, which keeps the detail in-app instead of sending an
        // empty view intent.
        val uri = input.mobileUrl.takeIf { it.isNotBlank() }?.let { Uri.parse(it) }

        // URLs on a host other than the app's own web host open in an external viewer
        val shouldOpenInBrowser = uri != null && uri.host != context.getString(StyleIds.webHost)

        return if (shouldOpenInBrowser) {
            Intent(Intent.ACTION_VIEW, Uri.parse(input.mobileUrl))
        } else {
            Intent(context, NotificationDetailActivity::class.java).apply {
                putExtra("input", input)
            }
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?) {
    }
}
