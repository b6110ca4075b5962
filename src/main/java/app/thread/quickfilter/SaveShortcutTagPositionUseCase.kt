package app.thread.quickfilter

import app.di8.Result2
import app.thread.quickfilter.repository.ThreadFilterTagRepository
import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel

class SaveShortcutTagPositionUseCase(
    private val repository: ThreadFilterTagRepository
) {
    suspend fun execute(channelId: String, tagMessages: List<TagDomainModel>): Result2<Boolean> {
        return try {
            repository.savePositions(channelId, tagMessages)
            Result2.Success(true)
        } catch (exception: Exception) {
            Result2.Error(exception)
        }
    }
}
