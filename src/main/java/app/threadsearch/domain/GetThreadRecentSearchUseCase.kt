package app.threadsearch.domain

import app.di8.Result
import app.threadsearch.data.SearchThreadRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * Use case to retrieve a list of recent search queries that a user has made.
 */
class GetThreadRecentSearchUseCase(
    private val searchThreadRepository: SearchThreadRepository,
) {

    /**
     * Observes the list of recent search queries for the given [channelId].
     *
     * This allows the UI to reactively update when new search history is added.
     *
     * @param channelId The channel whose recent searches are observed.
     * @return A [Flow] of [Result.Success] containing a list of recent search strings, or [Result.Error] on failure.
     */
    fun execute(channelId: String): Flow<Result<List<String>>> {
        // Each list the repository emits becomes one Success. After catch emits an Error the flow
        // completes, so observation ends at the first failure.
        return searchThreadRepository.observeRecentSearches(channelId)
            .map<List<String>, Result<List<String>>> { list ->
                Result.Success(list)
            }
            .catch { err ->
                emit(Result.Error(err))
            }
    }

    fun observeRecentSearches(channelId: String) = execute(channelId)
}
