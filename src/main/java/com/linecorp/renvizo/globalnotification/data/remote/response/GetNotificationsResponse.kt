/*
 * Page of notifications read by Moshi, with first and last timestamps and a total; any field, the
 * list included, may be null.
 */
package com.linecorp.renvizo.globalnotification.data.remote.response

import com.squareup.moshi.Json

data class GetNotificationsResponse(
    @Json(name = "firstTimestamp")
    val firstTimestamp: String?,
    @Json(name = "lastTimestamp")
    val lastTimestamp: String?,
    @Json(name = "total")
    val total: Int?,
    @Json(name = "data")
    val data: List<NotificationResponse>?
)
