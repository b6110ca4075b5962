/*
 * Handles the SMS Retriever broadcast for a user-consent request. On success it launches the
 * consent intent from the broadcast extras through the given activity-result launcher, and if no
 * activity can take it, logs and calls onFailure. On timeout it logs a warning and calls
 * onTimeout. Broadcasts with any other action, and any other status code, are ignored.
 */
package app.ui

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import timber.log.Timber

internal class SmsRetrievedReceiver(
    private val callback: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val onTimeout: () -> Unit,
    private val onFailure: () -> Unit
) : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        when {
            SmsRetriever.SMS_RETRIEVED_ACTION == intent.action -> {
                val extras = intent.extras
                val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
                when (status.statusCode) {
                    // The consent intent shows the system prompt; its result is delivered to the
                    // launcher's own callback, not to this receiver.
                    CommonStatusCodes.SUCCESS -> extras.getParcelable<Intent>(
                        SmsRetriever.EXTRA_CONSENT_INTENT
                    ).also {
                        try {
                            callback.launch(it)
                        } catch (e: ActivityNotFoundException) {
                            Timber.e(e, "⚠️ Cannot launch OTP Auto-filling prompt")
                            onFailure()
                        }
                    }
                    CommonStatusCodes.TIMEOUT -> {
                        Timber.w("⚠️ OTP Auto-filling prompt has timed out!")
                        onTimeout()
                    }
                }
            }
        }
    }
}
