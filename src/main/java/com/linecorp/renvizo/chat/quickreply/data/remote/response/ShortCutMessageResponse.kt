/*
 * Holds one shortcut message as the server returns it and converts it to QuickReplyEntity, reading
 * createdAt as a UTC timestamp.
 */
package com.linecorp.renvizo.chat.quickreply.data.remote.response

import app.quickreply.QuickReplyEntity
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import xg.c_2

data class ShortCutMessageResponse(
    @c_2("id") val id: Int,
    @c_2("text") val text: String,
    @c_2("createdAt") val createdAt: String,
    @c_2("channelId") val channelId: String,
) {
    fun toEntityModel(): QuickReplyEntity {
        // Drop fractional seconds and make sure the timestamp carries the trailing 'Z'
        val sanitizedDate = createdAt.split(".")[0]
        // The contains check looks anywhere in the string. Text with any other offset form fails
        // to parse against the fixed pattern.
        val zDate = if (sanitizedDate.contains('Z')) {
            sanitizedDate
        } else {
            "${sanitizedDate}Z"
        }
        return QuickReplyEntity(
            id = id,
            text = text,
            createdAt = Instant.ofEpochMilli(LocalDateTime.parse(zDate, formatter).toInstant(ZoneOffset.UTC).toEpochMilli()),
            channelId = channelId
        )
    }

    companion object {
        /**
         * The quoted 'Z' only matches literal text, which is why the UTC zone is applied
         * separately.
         */
        private const val CREATED_AT_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        private val formatter = DateTimeFormatter.ofPattern(CREATED_AT_PATTERN)
    }
}
