/*
 * Stores each channel's product search history in a DataStore holding a ProductMetaList, with one
 * SearchHistory entry per channel id. Writes go through updateData, which replaces the whole list
 * atomically. Each writer looks up the channel's entry by index and rebuilds it, or appends a new
 * entry if there is none. Readers map the data flow to that channel's recent searches or count,
 * and use defaults when the channel has no entry.
 */
package com.linecorp.renvizo.feature.myshop.product.data.local.datastore

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import preference.ProductPreference
import announcement.model.ProductMetaList
import announcement.model.SearchHistory

class ProductDataStore(
    private val dataStore: DataStore<ProductMetaList>
) : ProductPreference {

    override suspend fun clear() {
        // Clears every field of the stored list, which drops the entries of all channels.
        dataStore.updateData { data ->
            data.toBuilder().clear().build()
        }
    }

    override suspend fun setRecentSearchByChannelId(channelId: String, recentSearch: List<String>) {
        dataStore.updateData { productMetas ->
            val idx = productMetas.productMetaList.indexOfFirst { it.channelId == channelId }
            if (idx != -1) {
                val oldProductMeta = productMetas.getProductMeta(idx)
                val newMeta = oldProductMeta.toBuilder()
                    .clearRecentSearch()
                    .addAllRecentSearch(recentSearch)
                productMetas.toBuilder()
                    .setProductMeta(idx, newMeta)
                    .build()
            } else {
                val newProductMeta = SearchHistory.newBuilder()
                    .setChannelId(channelId)
                    .addAllRecentSearch(recentSearch)
                    .setCount(0)
                productMetas.toBuilder()
                    .addProductMeta(newProductMeta)
                    .build()
            }
        }
    }

    override suspend fun setCount(channelId: String, count: Int) {
        dataStore.updateData { productMetas ->
            val idx = productMetas.productMetaList.indexOfFirst { it.channelId == channelId }
            if (idx != -1) {
                val oldProductMeta = productMetas.getProductMeta(idx)
                val newMeta = oldProductMeta.toBuilder()
                    .setCount(count)
                productMetas.toBuilder()
                    .setProductMeta(idx, newMeta)
                    .build()
            } else {
                // Writing a count before any searches creates the entry with an empty search list.
                val newProductMeta = SearchHistory.newBuilder()
                    .setChannelId(channelId)
                    .addAllRecentSearch(emptyList())
                    .setCount(count)
                productMetas.toBuilder()
                    .addProductMeta(newProductMeta)
                    .build()
            }
        }
    }

    /**
     * Emits an empty list while no entry matches channelId. It emits again on every DataStore
     * change, not only on changes to this channel.
     */
    override fun getRecentSearchByChannelId(channelId: String): Flow<List<String>> {
        return dataStore.data.map { it ->
            it.productMetaList.find { productMeta ->
                productMeta.channelId == channelId
            }?. recentSearchList?: emptyList()
        }
    }

    /**
     * Emits 0 for a channel with no entry, the same count a new entry gets from
     * setRecentSearchByChannelId.
     */
    override fun getCount(channelId: String): Flow<Int> {
        return dataStore.data.map { it ->
            it.productMetaList.find { productMeta ->
                productMeta.channelId == channelId
            }?.count ?: 0
        }
    }
}
