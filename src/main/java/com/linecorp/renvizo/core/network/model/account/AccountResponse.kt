package com.linecorp.renvizo.core.network.model.account

import com.linecorp.renvizo.core.model.account.ChannelId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON key renviZoId fills channelId; decoding fails without bot or renviZoId, other absent fields
 * become null.
 */
@Serializable
data class AccountResponse(
    val agency: String? = null,
    val bot: BotResponse,
    val isModular: Boolean? = null,
    val migrationStatus: String? = null,
    @SerialName("renviZoId")
    val channelId: ChannelId,
    val type: String? = null,
    val channel: ChannelResponse? = null,
)
