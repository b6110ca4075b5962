/*
 * Runs an SMS user-consent flow from Compose: it starts the SMS Retriever for an optional sender,
 * registers a receiver for its broadcast, and turns the consent result into a message callback.
 * The public effect forwards to receiveSms, leaving onCanceled at its no-op default. The receiver
 * lives as long as the keyed DisposableEffect, so changing the key unregisters it and starts a new
 * request.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.auth.api.phone.SmsRetriever

/** Waits for the OTP's SMS (one retrieval per [key]) and hands its message over, as the PIN screen calls it. */
@Composable
fun SmsRetrieverEffect(
    key: Any,
    senderPhoneNumber: String?,
    onTimeout: () -> Unit,
    onLaunchFailure: () -> Unit,
    onMessage: (String?) -> Unit,
) = receiveSms(key, senderPhoneNumber, onTimeout = onTimeout, onFailure = onLaunchFailure, onReceive = onMessage)

@Composable
internal fun receiveSms(
    key: Any,
    senderPhoneNumber: String?,
    onCanceled: () -> Unit = NoOpCancelAction,
    onTimeout: () -> Unit = NoOpTimeoutAction,
    onFailure: () -> Unit = NoOpFailureAction,
    onReceive: (otp: String?) -> Unit
) {
    val context = LocalContext.current
    // Created in composition, outside the effect, so one launcher is reused across keys.
    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when {
                // With OK and data, the message is passed on, or null if reading it throws or it
                // is blank; any other result, or missing data, calls onCanceled.
                it.resultCode == Activity.RESULT_OK && it.data != null -> onReceive(
                    runCatching {
                        it.data!!.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                    }
                        .getOrNull()
                        ?.takeUnless { it.isBlank() }
                )
                else -> onCanceled()
            }
        }
    // The consent request is started before the receiver exists, and both are redone each time the
    // key changes.
    DisposableEffect(key) {
        SmsRetriever.getClient(context)
            .startSmsUserConsent(senderPhoneNumber)
        val receiver =
            SmsRetrievedReceiver(
                callback = launcher,
                onTimeout = onTimeout,
                onFailure = onFailure
            )
        // SEND_PERMISSION limits delivery to senders holding it; the flags overload exists only
        // from API 33 (TIRAMISU), where the receiver is marked exported.
        IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION).run {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                    context.registerReceiver(
                        receiver,
                        this,
                        SmsRetriever.SEND_PERMISSION,
                        null,
                        Context.RECEIVER_EXPORTED
                    )
                else -> context.registerReceiver(
                    receiver,
                    this,
                    SmsRetriever.SEND_PERMISSION,
                    null
                )
            }
        }
        // Returned as the effect's result, so disposal unregisters the receiver.
        SmsReceiverDisposable(
            context = context,
            receiver = receiver
        )
    }
}
