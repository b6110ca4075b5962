/*
 * Unregisters the held receiver from the held context when the Compose effect that returned this
 * is disposed.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult

internal class SmsReceiverDisposable(
    private val context: Context,
    private val receiver: SmsRetrievedReceiver
) : DisposableEffectResult {
    override fun dispose() =
        context.unregisterReceiver(receiver)
}
