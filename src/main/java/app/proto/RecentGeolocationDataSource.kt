/*
 * Keeps, for each pair of channel id and feature, a short list of recently chosen addresses in a
 * DataStore holding a RecentSearchList proto. Reads expose the matching entry list as a Flow.
 * Writes go through updateData, which passes each lambda the current list and stores the proto it
 * returns. Every lookup treats a null feature as FeatureType.ALL, so null and ALL address the same
 * record.
 */
package app.proto

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class RecentGeolocationDataSource(
    private val dataStore: DataStore<RecentSearchList>
) {

    /**
     * Emits an empty list while no record matches the pair, and emits again whenever the stored
     * data changes.
     */
    fun getRecentSearch(channelId: String, feature: FeatureType?): Flow<List<GeoAddress>> =
        dataStore.data
            .map { searchList ->
                searchList.recentSearchList
                    .find { it.channelId == channelId && it.feature.isEqualTo(feature) }
                    ?.entryList ?: emptyList()
            }

    /**
     * Drops the whole record for the pair, not single entries; when nothing matches, the same
     * instance is returned and the data stays unchanged.
     */
    suspend fun clear(channelId: String, feature: FeatureType?) {
        dataStore.updateData { searchList ->
            val position = searchList.recentSearchList
                .indexOfFirst { it.channelId == channelId && it.feature.isEqualTo(feature) }
            if (position != -1) {
                searchList.toBuilder()
                    .removeRecentSearch(position)
                    .build()
            } else {
                searchList
            }
        }
    }

    suspend fun updateRecentSearch(channelId: String, feature: FeatureType?, location: GeoAddress) {
        dataStore.updateData { searchList ->
            val position = searchList.recentSearchList
                .indexOfFirst { it.channelId == channelId && it.feature.isEqualTo(feature) }
            // With no record yet, a new record holding just this location is appended to the end
            // of the outer list.
            if (position == -1) {
                val newRecentSearch = ChannelFeature.newBuilder()
                    .setChannelId(channelId)
                    .setFeature(feature ?: FeatureType.ALL)
                    .addEntry(location)
                    .build()

                return@updateData searchList.toBuilder()
                    .addRecentSearch(newRecentSearch)
                    .build()
            }

            // Keep only the latest entries, with this location moved to the end
            val entryList = searchList.recentSearchList[position].entryList.toMutableList()
            // Matching by id means choosing an address again moves it rather than duplicating it.
            entryList.removeIf { it.id == location.id }
            entryList.add(location)

            // Only the last three entries survive: [a, b, c] plus d becomes [b, c, d], and
            // choosing b again from [a, b, c] gives [a, c, b].
            val newRecentSearch = ChannelFeature.newBuilder()
                .setChannelId(channelId)
                .setFeature(feature ?: FeatureType.ALL)
                .addAllEntry(entryList.takeLast(3))
                .build()

            return@updateData searchList.toBuilder()
                .setRecentSearch(position, newRecentSearch)
                .build()
        }
    }

    /**
     * Elvis binds tighter than ==, so both sides fall back to ALL before comparing.
     */
    private fun FeatureType?.isEqualTo(other: FeatureType?) =
        this ?: FeatureType.ALL == other ?: FeatureType.ALL
}
