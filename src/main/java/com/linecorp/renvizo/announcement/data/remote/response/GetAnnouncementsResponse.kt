/*
 * Parses a list of announcements and turns each entry into a ChannelInfo tagged with a channel ID.
 */
package com.linecorp.renvizo.announcement.data.remote.response

import com.squareup.moshi.Json
import announcement.model.ChannelInfo

data class GetAnnouncementsResponse(
    @Json(name = "announcements") val announcements: List<AnnouncementResponse>
)

/**
 * The caller supplies channelId because the response items carry none.
 */
fun AnnouncementResponse.toAnnouncement(channelId: String): ChannelInfo {
    return ChannelInfo
        .newBuilder()
        .setId(id)
        .setChannelId(channelId)
        .setName(name)
        .setImageUrl(imageUrl)
        .setLinkUrl(linkUrl)
        .build()
}
