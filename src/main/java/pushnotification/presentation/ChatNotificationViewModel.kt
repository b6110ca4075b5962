package pushnotification.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.repository.ChannelPreferences
import app.repository.refreshToken

class ChatNotificationViewModel(
    private val chatNotificationManager: ChatNotificationManager,
    private val userRepository: ChannelPreferences,
): ViewModel() {
    /**
     * @param channelId The channel the thread belongs to
     * @param threadId The thread ID
     * @return True if this thread can be shown as a bubble in the given channel, False otherwise
     */
    fun isThreadNotificationEnabled(channelId: String, threadId: String): Boolean =
        chatNotificationManager.canShowAsBubble(channelId, threadId)

    /**
     * This method will dismiss notifications from a specific thread
     * @param threadId The thread ID to dismiss the notification for
     */
    fun dismissThreadNotifications(threadId: String) {
        chatNotificationManager.cancelNotificationForThread(threadId)
    }

    fun enableShortcutsByChannelId(
        channelId: String? = userRepository.refreshToken
    ) {
        // A null channel id, including a null default, launches nothing.
        channelId?.let {
            // Work runs in viewModelScope, so it is cancelled when this ViewModel is cleared.
            viewModelScope.launch(CoroutineName("enableShortcutsByChannelId")) {
                chatNotificationManager.enableShortcutsByChannelId(it)
            }
        }
    }

    /**
     * Refreshes all thread shortcuts for the given channel in the background using coroutine
     */
    fun refreshThreadShortcuts(channelId: String? = userRepository.refreshToken) {
        channelId?.let {
            viewModelScope.launch(CoroutineName("refreshThreadShortcuts")) {
                // Passing threadId = null covers every thread of the channel, as the doc above
                // states.
                chatNotificationManager.refreshShortcuts(threadId = null, channelId = it)
            }
        }
    }

    /**
     * Returns the Job so callers can wait for or cancel the bubble request.
     */
    fun showAsBubble(threadId: String): Job {
        return viewModelScope.launch {
            chatNotificationManager.showAsBubble(threadId)
        }
    }
}
