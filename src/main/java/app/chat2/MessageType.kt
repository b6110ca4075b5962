/*
 * Lists the kinds of content a chat message can carry, each tied to its lowercase wire name, and
 * finds a kind from a name given as text.
 */
package app.chat2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class MessageType(val type: String) {
    @Json(name = "text")
    Text("text"),

    @Json(name = "image")
    Image("image"),

    @Json(name = "sticker")
    Sticker("sticker"),

    @Json(name = "video")
    Video("video"),

    @Json(name = "audio")
    Audio("audio"),

    @Json(name = "file")
    File("file"),

    @Json(name = "location")
    Location("location"),

    @Json(name = "flex")
    Flex("flex"),

    @Json(name = "unknown")
    Unknown("unknown");

    /** The type's name on the wire. */
    val value: String get() = type

    companion object {
        /**
         * Compares names without regard to case, so "IMAGE" gives Image, and a name that matches
         * no kind, such as "gif", gives Unknown rather than null.
         */
        fun fromName(name: String): MessageType {
            return values().firstOrNull { value ->
                value.type.lowercase() == name.lowercase()
            } ?: MessageType.Unknown
        }

        /**
         * Same lookup as fromName, under another name.
         */
        fun fromString(name: String) = fromName(name)

        fun fromType(type: String) = fromName(type)
    }
}
