package app.repository

import com.linecorp.renvizo.core.model.account.ChannelId
import timber.log.Timber

/**
 * Logs a failure to fetch the shop category list for a channel.
 */
internal class ShopCategoryFetchErrorLogger(
    private val channelId: ChannelId,
) : (Throwable) -> Unit {
    /**
     * Passes the throwable along with a message that quotes the channel id.
     */
    override fun invoke(it: Throwable) = Timber.e(
        it,
        "⚠️ Failed to fetch Shop Category (MCC) List for channelId=\"$channelId\"",
    )
}
