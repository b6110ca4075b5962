/*
 * Builds the log message for a failed parse of cached MyPayment status. It names the channel id
 * through ChannelId and ignores the exception itself.
 */
package app.repository

import com.linecorp.renvizo.core.model.account.ChannelId
import kotlinx.serialization.SerializationException

internal class ShopStatusParseErrorMessage(private val channelId: String) : (SerializationException) -> String {
  override fun invoke(it: SerializationException) =
    "⚠️ Failed to parse cached MyPayment status (channelId=\"${ChannelId(channelId)}\") from local data store."
}
