/*
 * The two values, closed or opened, held by the chat drawer LiveData.
 */
package announcement.model

internal enum class ChatDrawerState {
    CLOSED,
    OPENED,
}
