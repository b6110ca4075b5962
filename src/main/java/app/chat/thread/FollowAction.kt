/*
 * Names the two follow actions; each uses one lowercase string as both its JSON name and status.
 */
package app.chat.thread

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class FollowAction(val type: String) {
    @Json(name = "follow")
    Follow("follow"),

    @Json(name = "unfollow")
    Unfollow("unfollow");

    fun toStatusString() = type

    companion object
}
