/*
 * The sending state of a message: under way, succeeded, or failed.
 */
package app.chat2

enum class SendingStatus(val type: String) {
    Sending("Sending"),
    Success("Success"),
    Error("Error");

    val label get() = type
}
