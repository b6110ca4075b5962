/*
 * Lists the kinds of chat socket messages, each constant paired with a type string.
 */
package app.websocket.chat

import com.squareup.moshi.i_2

@i_2(generateAdapter = false)
enum class WebSocketMessageType(private val type: String) {
    /**
     * Every string equals its constant's name, so renaming a constant does not change its string.
     */
    CreateMessage("CreateMessage"),
    UpdateMessage("UpdateMessage"),
    ProcessMessage("ProcessMessage"),
    CreateThread("CreateThread"),
    UpdateThread("UpdateThread"),
    MarkThreadAsRead("MarkThreadAsRead"),
    AddTag("AddTag"),
    RemoveTag("RemoveTag"),
    UpdateThreadUserReadAt("UpdateThreadUserReadAt"),
    UpdateUserStatus("UpdateUserStatus"),
    GlobalNotificationUpdate("GlobalNotificationUpdate"),
    UpdateThreadSpammer("UpdateThreadSpammer"),
}
