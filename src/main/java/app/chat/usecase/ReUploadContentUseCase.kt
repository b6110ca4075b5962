/*
 * Retries a failed content upload by deleting the old local message and then queueing the same
 * file again, returning the repository's UploadState flow. A failure in either step is logged and
 * returned as a one-item flow holding Result.Error.
 */
package app.chat.usecase

import android.net.Uri
import chatdata.ChatRepository
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import upload.UploadState
import timber.log.Timber

class ReUploadContentUseCase(private val chatRepository: ChatRepository) {

    suspend operator fun invoke(channelId: String, threadId: String, messageId: String, fileUri: Uri): Flow<Result<UploadState>> {
        return try {
            // The failed message is removed locally before the upload is queued again.
            chatRepository.deleteLocalMessage(messageId)

            Timber.d("Enqueuing Re-upload Task: channelId = $channelId, threadId = $threadId, uri = $fileUri")
            chatRepository.enqueueReUpload(channelId, threadId, fileUri)
        } catch (e: Exception) {
            Timber.e(e, "Failed to enqueue ReUploadContent task.")
            // Callers always get a flow, so errors arrive the same way upload states do.
            flowOf(Result.Error(e))
        }
    }
}
