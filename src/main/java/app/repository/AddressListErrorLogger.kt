/*
 * Logs a failed address list fetch at error level through Timber, naming the address and the
 * channel id wrapped in ChannelId.
 */
package app.repository

import com.linecorp.renvizo.core.model.account.ChannelId
import timber.log.Timber

internal class AddressListErrorLogger(
  private val address: String,
  private val channelId: String,
) : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    Timber.e(it, "⚠️ Failed to fetch \"$address\" Address List List for channelId=\"${ChannelId(channelId)}\"")
  }
}
