/*
 * Saves the given tag order for a channel and returns Success(true) once it is stored. Any thrown
 * Exception is wrapped in an error of the app.di8.Result type.
 */
package app.thread.quickfilter

import app.di8.Result
import app.thread.quickfilter.repository.ThreadFilterTagRepository
import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel

class SaveShortcutTagPositionUseCase(
    private val repository: ThreadFilterTagRepository
) {
    suspend fun execute(channelId: String, tagMessages: List<TagDomainModel>): Result<Boolean> {
        return try {
            repository.savePositions(channelId, tagMessages)
            Result.Success(true)
        } catch (exception: Exception) {
            Result.Error(exception)
        }
    }
}
