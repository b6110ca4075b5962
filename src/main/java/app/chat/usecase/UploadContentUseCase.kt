/*
 * Hands a file upload to the chat repository and returns its flow of Result<Duration> values.
 */
package app.chat.usecase

import android.net.Uri
import app.chat.repository.ChatRepository
import com.linecorp.renvizo.core.common.result.Result
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import timber.log.Timber

class UploadContentUseCase(
    private val chatRepository: ChatRepository,
) {
    suspend fun upload(channelId: String, threadId: String, fileUri: Uri): Flow<Result<Duration>> {
        return try {
            chatRepository.uploadContent(channelId, threadId, fileUri)
        } catch (e: Exception) {
            Timber.e(e, "Failed to enqueue UploadContent task.")
            flowOf(Result.Error(e))
        }
    }
}
