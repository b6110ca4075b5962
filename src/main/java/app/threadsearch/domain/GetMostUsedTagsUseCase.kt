package app.threadsearch.domain

import app.di8.Result
import app.threadsearch.data.SearchThreadRepository
import com.linecorp.renvizo.thread.search.domain.model.GetMostUsedTagsDomainModel

/**
 * Use case for retrieving the most-used hashtags for a given channel.
 *
 * Returns [Result.Success] with a [GetMostUsedTagsDomainModel] on success,
 * or [Result.Error] if the repository operation fails.
 */
class GetMostUsedTagsUseCase(
    private val searchThreadRepository: SearchThreadRepository,
) {
    /**
     * Retrieves the most-used tags for [channelId], sorted by [sort] and limited to [size] entries.
     */
    suspend fun execute(channelId: String, sort: String, size: Int): Result<GetMostUsedTagsDomainModel> {
        // Only Exception subclasses are caught, so a repository failure is returned as
        // Result.Error instead of thrown, while Error types still propagate to the caller.
        return try {
            val result = searchThreadRepository.getMostUsedTags(channelId, sort, size)
            Result.Success(result)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
