/*
 * Describes one announcement as Moshi reads it; each field is nullable, so callers must handle
 * missing values.
 */
package com.linecorp.renvizo.announcement.data.remote.response

import com.squareup.moshi.Json

data class AnnouncementResponse(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "imageUrl") val imageUrl: String?,
    @Json(name = "linkUrl") val linkUrl: String?,
    @Json(name = "currentTab") val currentTab: Boolean?
)
