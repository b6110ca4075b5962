package com.linecorp.renvizo.chat.presentation

import com.linecorp.renvizo.chat.presentation.ChatActivityContract.ChatEntryPoint
import com.linecorp.renvizo.common.Referrer

/**
 * Only channelId and threadId are required. The rest default to an RenviZoApp entry.
 */
data class ChatExtra(
    val channelId: String,
    val threadId: String,
    val referrer: Referrer = Referrer.APP_FOREGROUND,
    val referrerCategory: ChatEntryPoint = ChatEntryPoint.RenviZoApp,
    val shouldOpenThreadListAfterFinished: Boolean = true,
) {
    companion object {
        /** A thread opened from a push notification or from within the app. */
        operator fun invoke(channelId: String, threadId: String, referrer: Referrer, isFromPush: Boolean) =
            ChatExtra(channelId, threadId, referrer, if (isFromPush) ChatEntryPoint.PushNotification else ChatEntryPoint.RenviZoApp)

        /** A thread opened with no entry point given (the notification detail page's bridge): an in-app one. */
        operator fun invoke(channelId: String, threadId: String, referrer: Referrer, referrerCategory: Nothing?, shouldOpenThreadListAfterFinished: Boolean) =
            ChatExtra(channelId, threadId, referrer, ChatEntryPoint.RenviZoApp, shouldOpenThreadListAfterFinished)
    }
}
