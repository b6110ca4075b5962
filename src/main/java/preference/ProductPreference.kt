package preference

import kotlinx.coroutines.flow.Flow

/**
 * A channel's product listing memory, kept on the device: its recent searches and its product count
 * (ProductDataStore keeps them in the ProductMetaList DataStore).
 */
interface ProductPreference {
    suspend fun clear()

    suspend fun setRecentSearchByChannelId(channelId: String, recentSearch: List<String>)

    suspend fun setCount(channelId: String, count: Int)

    fun getRecentSearchByChannelId(channelId: String): Flow<List<String>>

    fun getCount(channelId: String): Flow<Int>

    // The same, under the names that the product listing's queries and paging source call.
    fun getRecentSearches(channelId: String): Flow<List<String>> = getRecentSearchByChannelId(channelId)

    suspend fun setRecentSearches(channelId: String, recentSearch: List<String>) =
        setRecentSearchByChannelId(channelId, recentSearch)

    fun getProductCount(channelId: String): Flow<Int> = getCount(channelId)

    suspend fun saveTotalRow(channelId: String, totalRow: Int) = setCount(channelId, totalRow)
}
