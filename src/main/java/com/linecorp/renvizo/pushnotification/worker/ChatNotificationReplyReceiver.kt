/*
 * Handles a quick reply typed into a chat notification. It reads the reply text and the channel
 * and thread ids from the broadcast intent, then posts the text as a single text message. On
 * success it records the message locally and posts a reply notification. A blank reply or a failed
 * post leads to an error notification through the same manager instead. Posting and error
 * notifications run as coroutines on the receiver's IO scope, so onReceive returns before they
 * finish.
 */
package com.linecorp.renvizo.pushnotification.worker

import android.app.RemoteInput
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.chat.usecase.PostMessageUseCase
import app.chat.usecase.UpdateMessageLocalUseCase
import app.chat2.MessageType
import app.chat2.SenderType
import common.millisToNanos
import resources.R.string
import com.linecorp.renvizo.chat.data.remote.request.PostMessageRequest
import com.linecorp.renvizo.chat.data.remote.response.Message
import com.linecorp.renvizo.chat.domain.model.UpdateMessageDomainModel
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.threeten.bp.Instant
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pushnotification.presentation.ChatNotificationManager
import tracking.TrackingEvent
import tracking.TrackingSender

/**
 * 通知パネルから quick-reply するとここが呼ばれる
 */
class ChatNotificationReplyReceiver : BroadcastReceiver(), KoinComponent {
    private val messageRepository: PostMessageUseCase by inject()
    private val updateMessageUseCase: UpdateMessageLocalUseCase by inject()
    private val messagePoster: ChatNotificationManager by inject()
    /**
     * Work launched on this scope is not tied to the onReceive call and may continue after it
     * returns.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    override fun onReceive(context: Context, intent: Intent) {
        // If the remote-input results, the reply text or either id extra is missing, the broadcast
        // is dropped with no error notification.
        val replyText = RemoteInput
            .getResultsFromIntent(intent)
            ?.getString(KEY_TEXT_REPLY)
            ?: return
        val channelId = intent.getStringExtra(KEY_CHANNEL_ID) ?: return
        val threadId = intent.getStringExtra(KEY_THREAD_ID) ?: return

        // Whitespace-only input such as "  " counts as blank, so it shows the empty-reply error
        // and nothing is posted.
        if (replyText.isBlank()) {
            val message = context.getString(string.replyEmptyMessage)
            showError(channelId, threadId, message)
            return
        }

        // The tracking event is sent before the post is attempted, so it is recorded even when
        // posting later fails.
        TrackingSender.send(
            TrackingEvent(
                type = "click",
                eventId = "oaplusmyshop.click",
                extras = mapOf(
                    "channelId" to channelId,
                    "screen" to "chat_notification",
                    "clickTarget" to "reply_chat_notification",
                )
            )
        )

        scope.launch {
            val postMessageRequest = PostMessageRequest(
                chatId = threadId,
                messages = listOf(
                    Message(
                        type = MessageType.Text.value,
                        body = replyText,
                    )
                )
            )
            // Any result other than Success, not only a typed error, ends in the failure
            // notification; on success, result.data is used as the posted message id.
            val result = messageRepository.execute(channelId, threadId, postMessageRequest)
            when (result) {
                is Result.Success -> onMessagePostSuccess(channelId, threadId, result.data, replyText)
                else -> {
                    val errorMessage = context.getString(string.replyFailedMessage)
                    showError(channelId, threadId, errorMessage)
                }
            }
        }
    }

    /**
     * Writes the posted message into local storage first, then posts a notification that shows the
     * reply. The timestamp is the current time in milliseconds, converted to nanoseconds with
     * millisToNanos.
     */
    private suspend fun onMessagePostSuccess(channelId: String, threadId: String, postedMessageId: String, postedMessage: String) {
        val model = UpdateMessageDomainModel(
            id = threadId,
            messageId = postedMessageId,
            messageType = MessageType.Text,
            messageBody = postedMessage,
            senderType = SenderType.Admin.value,
            nano = Instant.now().toEpochMilli().millisToNanos()
        )
        updateMessageUseCase.execute(model)
        // isFetchDetail is false because the message body is already known here, and
        // isReplyMessage marks the notification as the user's own reply.
        val chatMessageData = ChatNotificationManager.ChatMessageNotificationData(
            channelId = channelId,
            chatId = threadId,
            messageId = postedMessageId,
            messageType = MessageType.Text,
            messageBody = postedMessage,
            isFetchDetail = false,
            isReplyMessage = true,
            readdable = true,
        )
        messagePoster.postNotification(chatMessageData)
    }

    /**
     * Launches on the receiver's scope, so it can be called both from onReceive and from inside
     * the posting coroutine.
     */
    private fun showError(channelId: String, threadId: String, message: String) {
        scope.launch {
            messagePoster.postQuickReplyErrorNotification(channelId, threadId, message)
        }
    }

    companion object {
        /**
         * Intent keys that the code building the reply action must use, so that onReceive can find
         * the text and ids.
         */
        const val KEY_TEXT_REPLY = "KEY_TEXT_REPLY"
        const val KEY_CHANNEL_ID = "KEY_CHANNEL_ID"
        const val KEY_THREAD_ID = "KEY_THREAD_ID"
    }
}
