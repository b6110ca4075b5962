/*
 * Starts the chat activity for the same conversation, building its intent from the chat view
 * model's current channel id and thread id.
 */
package com.linecorp.renvizo.chat.presentation

internal class OpenChatIntentAction(
    private val fragment: ChatFragment,
) : () -> Unit {
    override fun invoke() {
        val chatActivityContract = ChatActivityContract()
        val intent = chatActivityContract.buildIntent(
            context = fragment.requireContext(),
            extra = ChatExtra(
                channelId = fragment.chatViewModel.channelId,
                threadId = fragment.chatViewModel.threadId,
            )
        )
        fragment.startActivity(intent)
    }
}
