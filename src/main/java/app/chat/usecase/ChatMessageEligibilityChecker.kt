/*
 * Sorts a chat message into Empty, TooLengthy or Eligible by a length limit fixed at construction.
 */
package app.chat.usecase

import com.linecorp.renvizo.chat.domain.model.ChatMessageEligibility

class ChatMessageEligibilityChecker(
    private val totalMaxLength: Int,
) {
    fun check(chatMessage: String): ChatMessageEligibility {
        return when {
            // Checked first, so an all-whitespace message longer than the limit is still Empty.
            chatMessage.isBlank() -> ChatMessageEligibility.Empty
            chatMessage.length > totalMaxLength -> ChatMessageEligibility.TooLengthy
            else -> ChatMessageEligibility.Eligible
        }
    }
}
