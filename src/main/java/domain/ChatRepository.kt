/*
 * Declares the chat message operations, from posting, editing and deleting to uploads, read marks
 * and paging, and adds five default members under other names. Each of those calls one abstract
 * member with the same arguments.
 */
package domain

import android.net.Uri
import androidx.paging.PagingData
import app.chat2.ChatMessage
import com.linecorp.renvizo.chat.data.remote.request.PostMessageRequest
import com.linecorp.renvizo.chat.domain.model.UpdateMessageDomainModel
import com.linecorp.renvizo.core.common.result.Result
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow

/**
 * A conversation's messages: sent to the server and kept in the local messages table
 * (ChatRepositoryImpl). The members with bodies are the names that the use cases call them by.
 */
interface ChatRepository {
    suspend fun postMessage(channelId: String, threadId: String, message: PostMessageRequest): String
    suspend fun updateMessageLocally(message: UpdateMessageDomainModel)
    /**
     * Answers with a flow of Result values that carry a Duration, so the caller collects it to
     * follow the upload rather than getting one reply.
     */
    suspend fun uploadContent(channelId: String, threadId: String, fileUri: Uri): Flow<Result<Duration>>
    suspend fun markThreadAsRead(threadId: String, userReadAt: Long)
    suspend fun deleteMessage(messageId: String)
    /**
     * Not suspending: it hands back a paging flow that loads pages of pageSize only while it is
     * collected.
     */
    fun getMessagePagingData(channelId: String, threadId: String, userReadAt: Long, pageSize: Int): Flow<PagingData<ChatMessage>>
    suspend fun getRecentMessages(threadId: String, limit: Int): List<ChatMessage>

    /**
     * An implementation overrides only the abstract members, and both names then reach the same
     * code. Overriding one of these aliases would make the two names behave differently.
     */
    suspend fun updateMessage(message: UpdateMessageDomainModel) = updateMessageLocally(message)
    suspend fun updateLocalUserReadAt(threadId: String, userReadAt: Long) = markThreadAsRead(threadId, userReadAt)
    suspend fun deleteLocalMessage(messageId: String) = deleteMessage(messageId)
    suspend fun enqueueReUpload(channelId: String, threadId: String, fileUri: Uri) = uploadContent(channelId, threadId, fileUri)
    fun getChatMessagesPagingData(channelId: String, threadId: String, userReadAt: Long, pageSize: Int) =
        getMessagePagingData(channelId, threadId, userReadAt, pageSize)
}
