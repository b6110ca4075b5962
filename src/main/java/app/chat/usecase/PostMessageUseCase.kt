/*
 * Posts a message to a channel thread through the chat repository and wraps the returned id, or
 * the caught exception, in a Result.
 */
package app.chat.usecase

import chatdata.ChatRepository
import com.linecorp.renvizo.chat.data.remote.request.PostMessageRequest
import com.linecorp.renvizo.core.common.result.Result

class PostMessageUseCase(private val chatRepository: ChatRepository) {

    suspend fun execute(channelId: String, threadId: String, message: PostMessageRequest): Result<String> {
        return try {
            // The id is whatever the repository returns, passed on unchanged in Success.
            val localMessageId = chatRepository.postMessage(channelId, threadId, message)
            Result.Success(localMessageId)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
