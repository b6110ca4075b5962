package app.threadsearch.domain

import app.di8.Result
import app.threadsearch.data.SearchThreadRepository

/**
 * Use case responsible for creating or updating a recent search entry for a given search query.
 *
 */
class UpdateThreadRecentSearchUseCase(
    private val searchThreadRepository: SearchThreadRepository
) {

    /**
     * Adds or updates a recent search entry.
     *
     * @param channelId The channel the search belongs to.
     * @param newSearchName The search term entered by the user.
     *
     * @return [Result.Success] on success, [Result.Error] if an exception was thrown during insertion.
     */
    suspend fun execute(channelId: String, newSearchName: String): Result<Unit> {
        // Success carries Unit because only whether an exception occurred matters; any Exception
        // from the repository becomes Error instead of being thrown.
        return try {
            searchThreadRepository.updateRecentSearch(channelId, newSearchName)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
