package app.shipping

import app.shipping4.ShippingApi
import com.linecorp.renvizo.core.model.account.ChannelId

/** The applicable methods' paging source as the repository builds it: the channel as text, a query, no cursor. */
internal fun ApplicableShippingMethodPagingSource(
    service: ShippingApi,
    channelId: String,
    searchQuery: String?,
    @Suppress("UNUSED_PARAMETER") cursor: Any?,
) = ApplicableShippingMethodRemotePagingSource(service, ChannelId(channelId), searchQuery)

/** The applicable methods' page for a channel id; no query lists them all. */
internal suspend fun ShippingApi.getApplicableShippingMethods(channelId: ChannelId, searchQuery: String?, perPage: Int, page: Int) =
    getApplicableShippingMethods(channelId.value, searchQuery ?: "", perPage, page)
