package app.thread.quickfilter

import app.thread.quickfilter.repository.ThreadFilterTagRepository
import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class EmptyShortcutTagsUseCase(
    private val repository: ThreadFilterTagRepository
) {
    /**
     * Ignores channelId and the repository; emits one empty success, then completes.
     */
    fun observe(channelId: String): Flow<Result<List<TagDomainModel>>> {
        return flowOf(Result.Success(listOf()))
    }
}
