package app.search.recent

import entities.RecentSearch
import kotlinx.coroutines.flow.Flow

/** Room access to the thread_recent_searches table; RecentSearchDaoImpl implements it. */
interface AbTestingDao {
    suspend fun deleteAll()

    /** RenviZoDatabase.removeAll clears every table under this name. */
    suspend fun clearAll() = deleteAll()

    suspend fun insert(recentSearch: RecentSearch)

    fun get(channelId: String): Flow<RecentSearch?>

    suspend fun upsert(recentSearch: RecentSearch) = insert(recentSearch)
}
