/*
 * Pairs a channel id with a mutable accept-once flag, mapped to snake_case JSON keys for Moshi.
 */
package com.linecorp.renvizo.admin.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AcceptConsentHistoryDataModel(
    @Json(name = "channel_id") val channelId: String,
    @Json(name = "is_accept_consent_once") var isAcceptConsentOnce: Boolean,
)
