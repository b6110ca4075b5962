package com.linecorp.renvizo.chat.presentation

/**
 * ChatActivity variant whose isDisplayHomeAsUp returns false.
 */
class ChatBubbleActivity : ChatActivity() {
    override fun isDisplayHomeAsUp(): Boolean =
        false
}
