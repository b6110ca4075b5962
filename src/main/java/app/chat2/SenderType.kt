/*
 * Names the kinds of message sender, each tied to the name Moshi reads and writes for it through
 * its @Json annotation.
 */
package app.chat2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class SenderType(val type: String) {
    @Json(name = "admin")
    Admin("admin"),

    @Json(name = "system")
    System("system"),

    /**
     * Unlike the others, this wire name is upper case.
     */
    @Json(name = "OACMS")
    OACMS("OACMS"),

    @Json(name = "user")
    User("user"),

    @Json(name = "automation.autoresponse")
    AutomationAutoresponse("automation.autoresponse");

    /** The sender type's name on the wire. */
    val value: String get() = type
}
