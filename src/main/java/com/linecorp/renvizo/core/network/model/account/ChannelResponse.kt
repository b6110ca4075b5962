/*
 * Decodes a channel payload with kotlinx.serialization; its id field is required.
 */
package com.linecorp.renvizo.core.network.model.account

import kotlinx.serialization.Serializable

@Serializable
data class ChannelResponse(
    val id:String
)
