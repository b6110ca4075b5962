package com.linecorp.renvizo.chat.domain.model

/**
 * Result of chat message eligibility.
 */
sealed class ChatMessageEligibility {
    /**
     * Eligible send text message action.
     */
    object Eligible : ChatMessageEligibility()

    /**
     * Message is Empty.
     */
    object Empty : ChatMessageEligibility()

    /**
     * Message has too much length.
     */
    object TooLengthy : ChatMessageEligibility()

    /**
     * Without this override, each object would print as its class name plus a hash; this prints
     * just the class name, e.g. "Empty".
     */
    override fun toString(): String {
        return javaClass.simpleName
    }
}
