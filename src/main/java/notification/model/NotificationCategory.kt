/*
 * Notification categories with the JSON names Moshi reads and writes, plus a lenient lookup from
 * raw strings.
 */
package notification.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class NotificationCategory(val actualValue: String) {
    @Json(name = "announcement")
    Announcement("announcement"),

    @Json(name = "info")
    Info("info"),

    @Json(name = "other")
    Other("other"),

    @Json(name = "unknown")
    Unknown("unknown"),
    ;

    companion object {
        fun fromValue(name: String): NotificationCategory {
            // Lowercasing both sides makes the match case-insensitive, so "INFO" gives Info; any
            // string with no match, empty included, falls back to Unknown.
            val target = name.lowercase()
            return entries.firstOrNull { it.actualValue.lowercase() == target }
                ?: Unknown
        }
    }
}
