/*
 * Keeps one chat conversation in step between the server API, the local Room database and
 * background uploads. postMessage sends a message to the server first and then stores a Sending
 * placeholder under the returned id. updateMessageLocally later turns that row, or a new one, into
 * a Success row. uploadContent hands a file to a WorkManager worker and turns that worker's output
 * into a stream of Loading, Error or Success results. getMessagePagingData pages the stored rows
 * for the UI, with a remote mediator filling the table and a table watcher refreshing the list.
 */
package chat.repository

import android.content.Context
import android.net.Uri
import app.chat.messages.MessageDao
import app.chat2.ChatMessage
import app.chat2.MessageType
import app.chat2.SenderType
import app.chat2.SendingStatus
import app.common.millisToNanos
import app.upload.UploadError
import app.upload.toThrowable
import androidx.lifecycle.asFlow
import androidx.paging.ExperimentalPagingApi
import androidx.paging.InvalidatingPagingSourceFactory
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.room.withTransaction
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.hasKeyWithValueOfType
import androidx.work.workDataOf
import chat.api.ChatMessageApi
import chat.domain.ChatRepository
import chat.paging.ChatMessageRemoteMediator
import com.linecorp.renvizo.chat.data.remote.request.PostMessageRequest
import com.linecorp.renvizo.chat.data.worker.ContentUploadCoroutineWorker
import com.linecorp.renvizo.chat.domain.model.UpdateMessageDomainModel
import com.linecorp.renvizo.common.database.RenviZoDatabase
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.exceptionOrNull
import com.linecorp.renvizo.core.common.result.getOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform
import java.util.UUID
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import org.threeten.bp.Instant
import timber.log.Timber

class ChatRepositoryImpl(
    private val context: Context,
    private val chatService: ChatMessageApi,
    private val chatMessageDao: MessageDao,
    private val database: RenviZoDatabase,
) : ChatRepository {

    /**
     * Reads the device clock through Instant.now() and passes the milliseconds through
     * millisToNanos; no server value is involved.
     */
    private fun getServerTimeMillis() = Instant.now().toEpochMilli().millisToNanos()
    /**
     * Used for rows and uploads created on this device: the clock value plus a fixed offset, so it
     * always exceeds a plain getServerTimeMillis() result taken at the same moment.
     */
    private fun getSortTimestamp() = getServerTimeMillis() + 5_000_000_000_000_000_000L

    override suspend fun postMessage(
        channelId: String,
        threadId: String,
        message: PostMessageRequest
    ): String {
        // The server call comes first, so if it throws, nothing is stored locally. first() throws
        // NoSuchElementException when the reply holds no ids.
        val postMessageBack = chatService.postMessage(channelId, threadId, message)
        // Only the first id is used, and it becomes the placeholder's primary key.
        val messageId = postMessageBack.messageIds.first()

        // Save the message temporarily
        val tempMessage = if (message.messages.first().type == MessageType.Sticker.type) {
            // Only the first entry of message.messages decides the row. A Sticker request copies
            // its packageId and stickerId into the same-named ChatMessage fields; every other type
            // is stored as Text.
            val stickerId = message.messages.first().packageId
            val emojiId = message.messages.first().stickerId
            ChatMessage(
                messageId = messageId,
                threadId = threadId,
                type = MessageType.Sticker,
                packageId = stickerId,
                stickerId = emojiId,
                timestamp = getSortTimestamp(),
                senderType = SenderType.Admin.type,
                sendingStatus = SendingStatus.Sending,
                isRead = false,
            )
        } else {
            val text = message.messages.first().text
            ChatMessage(
                messageId = messageId,
                threadId = threadId,
                type = MessageType.Text,
                text = text,
                timestamp = getSortTimestamp(),
                senderType = SenderType.Admin.type,
                sendingStatus = SendingStatus.Sending,
                isRead = false,
            )
        }

        // The lookup and the insert run in one transaction. If a row with this id is already
        // stored, for instance by updateMessageLocally, it is kept and not replaced by a Sending
        // placeholder.
        database.withTransaction {
            if (chatMessageDao.findById(messageId) == null) {
                chatMessageDao.insertAll(listOf(tempMessage))
            }
        }
        return messageId
    }

    override suspend fun updateMessageLocally(message: UpdateMessageDomainModel) {
        // The existing row keeps its type, text, threadId, senderType and isRead. Only the content
        // fields, the timestamp and the status are overwritten, and the status is always Success.
        database.withTransaction {
            // Update the stored message if it exists, otherwise insert the message.
            val existingMessage = chatMessageDao.findById(message.messageId)
            if (existingMessage != null) {
                // previewImageUrl is replaced only on rows sent by a User. Other rows keep their
                // stored preview even when the update carries a different one.
                if (existingMessage.senderType == SenderType.User.type) {
                    existingMessage.previewImageUrl = message.previewImageUrl
                }
                existingMessage.originalContentUrl = message.originalContentUrl
                existingMessage.stickerId = message.stickerId
                existingMessage.packageId = message.packageId
                existingMessage.flexContent = message.flexContent
                // The incoming timestamp replaces the offset sort timestamp that postMessage gave
                // the placeholder.
                existingMessage.timestamp = message.timestamp
                existingMessage.sendingStatus = SendingStatus.Success
                chatMessageDao.upsert(existingMessage)
            } else {
                // A message that was never stored is inserted as unread with Success status.
                chatMessageDao.insertAll(
                    listOf(
                        ChatMessage(
                            messageId = message.messageId,
                            threadId = message.threadId,
                            type = message.type,
                            text = message.text,
                            originalContentUrl = message.originalContentUrl,
                            previewImageUrl = message.previewImageUrl,
                            flexContent = message.flexContent,
                            packageId = message.packageId,
                            stickerId = message.stickerId,
                            timestamp = message.timestamp,
                            senderType = message.senderType,
                            sendingStatus = SendingStatus.Success,
                            isRead = false,
                        )
                    )
                )
            }
        }
    }

    override suspend fun uploadContent(
        channelId: String,
        threadId: String,
        fileUri: Uri,
    ): Flow<Result<Duration>> {
        Timber.d("Enqueuing content upload routine...")
        // Initialize an id for queuing an upload task here
        val uploadId = UUID.randomUUID().toString()

        // Enqueue an image uploading task
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // The worker only runs while a network is connected. It reads these input keys by name, so
        // renaming one here breaks that worker.
        val request = OneTimeWorkRequestBuilder<ContentUploadCoroutineWorker>()
            .addTag("ContentUploader")
            .addTag(channelId)
            .addTag(uploadId)
            .setConstraints(constraints)
            .setInputData(
                workDataOf(
                    "CHANNEL_ID" to channelId,
                    "THREAD_ID" to threadId,
                    "TEMP_CHAT_MESSAGE_ID" to uploadId,
                    "FILE_URI" to fileUri.toString(),
                    "TIMESTAMP" to getSortTimestamp(),
                )
            )
            .build()
        val workManager = WorkManager.getInstance(context).also {
            it.enqueueUniqueWork(uploadId, ExistingWorkPolicy.REPLACE, request)
        }

        // Results follow the work with the id of this request. The mapping relies on the worker
        // setting output data only when it ends.
        return workManager
            .getWorkInfoByIdLiveData(request.id)
            .asFlow()
            .map { workInfo ->
                when {
                    // Empty output data means the work has not finished yet.
                    workInfo.outputData.keyValueMap.isEmpty() -> Result.Loading
                    // Some error occurred in the Worker.
                    workInfo.outputData.hasKeyWithValueOfType<String>("error") -> {
                        // The !! holds because the branch is only taken after checking that
                        // "error" is present as a String. Unknown names fall back to
                        // UploadError.Other.
                        val uploadError =
                            UploadError.fromName(workInfo.outputData.getString("error")!!) ?: UploadError.Other
                        // -1 marks a missing value, and takeIf turns it into null. An expected of
                        // 0 is kept, while a missing one is passed as null.
                        val expected = workInfo.outputData.getLong("expected", -1L).takeIf { it >= 0 }
                        val actual = workInfo.outputData.getLong("actual", -1L).takeIf { it >= 0 }
                        Result.Error(uploadError.toThrowable(context, expected, actual))
                    }
                    // The worker finished successfully
                    else -> Result
                        .Success(
                            workInfo.outputData
                                .getLong("TIME_ELAPSED", -1L)
                                .milliseconds
                        )
                }
            }
            .onEach { result ->
                result.exceptionOrNull()?.let { error ->
                    Timber.e(error, "Error thrown from ContentUploadCoroutineWorker")
                }

                // Only a positive duration is logged as complete, so a Success of -1 ms or 0 ms is
                // not logged.
                result.getOrNull()
                    ?.takeIf { it.isPositive() }
                    ?.also { timeElapsed ->
                        Timber.i("Upload complete: ${timeElapsed.inWholeMilliseconds} ms elapsed!")
                    }
            }
            .also { Timber.d("Successfully enqueued an Image Uploading task.") }
    }

    override suspend fun markThreadAsRead(threadId: String, userReadAt: Long) {
        // The whole thread is updated with a single DAO call using the given read time.
        chatMessageDao.updateReadAt(threadId, userReadAt)
    }

    override suspend fun deleteMessage(messageId: String) {
        // The row is removed locally only; the server is not called.
        chatMessageDao.deleteById(messageId)
    }

    @OptIn(ExperimentalPagingApi::class)
    override fun getMessagePagingData(
        channelId: String,
        threadId: String,
        userReadAt: Long,
        pageSize: Int,
    ): Flow<PagingData<ChatMessage>> {
        // Each refresh builds a new pagingByThread source, and invalidate() reaches the source
        // currently in use.
        val sources = InvalidatingPagingSourceFactory { database.getChannelDao().pagingByThread(threadId) }
        // A new Room source watches the table only some time after it is made: under load writes in that gap (a sent
        // message's placeholder, a stored page, the upload worker's progress and error mark) reached no source, and the
        // list kept the rows' old state. One watcher for the conversation invalidates the source at each write.
        val writes = database.invalidationTracker.createFlow("messages", emitInitialState = false).transform<Set<String>, PagingData<ChatMessage>> { sources.invalidate() }
        // Merging ties the watcher to the paging flow: it runs only while the PagingData is
        // collected, and every emitted value comes from the Pager.
        return merge(Pager(
            config = PagingConfig(pageSize = pageSize),
            remoteMediator = ChatMessageRemoteMediator(channelId, threadId, userReadAt, database, chatService),
            pagingSourceFactory = sources
        ).flow, writes)
    }

    override suspend fun getRecentMessages(
        threadId: String,
        limit: Int,
    ): List<ChatMessage> = chatMessageDao.getRecent(threadId, limit)
}
