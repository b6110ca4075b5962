/*
 * Read states of a notification, with the JSON names Moshi maps and a lookup from raw strings.
 */
package notification.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ReadStatus(val actualValue: String) {
    @Json(name = "read")
    Read("read"),

    @Json(name = "unread")
    Unread("unread"),

    @Json(name = "unknown")
    Unknown("unknown"),
    ;

    companion object {
        fun fromValue(name: String): ReadStatus {
            // The match ignores case, so "UNREAD" gives Unread, and anything else gives Unknown.
            val target = name.lowercase()
            return entries.firstOrNull { it.actualValue.lowercase() == target }
                ?: Unknown
        }
    }
}
