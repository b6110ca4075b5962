/*
 * Declares suspending storage operations for chat messages, with lookups by message id and thread
 * id, a paging source per thread, updates to status, progress and read time, deletion, and a full
 * clear.
 */
package app.chat.messages

import androidx.paging.PagingSource
import app.chat2.ChatMessage
import app.chat2.SendingStatus

/**
 * Every member except pagingByThread is a suspend function and must be called from a coroutine;
 * pagingByThread returns a PagingSource keyed by Int.
 */
interface MessageDao {
    suspend fun insertAll(messages: List<ChatMessage>)

    suspend fun upsert(message: ChatMessage): Int?

    suspend fun findById(messageId: String): ChatMessage?

    fun pagingByThread(threadId: String): PagingSource<Int, ChatMessage>

    suspend fun getRecent(threadId: String, limit: Int): List<ChatMessage>

    suspend fun updateSendingStatus(messageId: String, sendingStatus: SendingStatus): Int

    suspend fun updateUploadProgress(messageId: String, uploadProgress: Double): Int

    suspend fun deleteById(messageId: String): Int

    suspend fun markThreadRead(threadId: String)

    suspend fun updateReadAt(threadId: String, userReadAt: Long): Int

    suspend fun clearAll()
}
