/*
 * Logs a failed MyPayment status fetch at error level through Timber, with the channel id wrapped
 * in ChannelId.
 */
package app.repository

import com.linecorp.renvizo.core.model.account.ChannelId
import timber.log.Timber

internal class ShopStatusErrorLogger(private val channelId: String) : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    Timber.e(it, "⚠️ Failed to fetch MyPayment status for channelId=\"${ChannelId(channelId)}\"")
  }
}
