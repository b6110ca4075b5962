/*
 * Builds ProductDataStoreImpl over a DataStore file in the app's files directory. It checks each
 * channel's recent searches and product count through the store's API and also by parsing the raw
 * proto file. It then checks that clear empties both views. A write for one channel replaces that
 * channel's searches and leaves other channels alone, and a channel with no saved count reads as
 * 0.
 */
package notifications

import android.app.Application
import androidx.datastore.core.DataStoreFactory
import androidx.test.core.app.ApplicationProvider
import announcement.model.ProductMetaList
import app.datastore3.ProtoSerializer
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import product.datastore.ProductDataStoreImpl

/** The product preferences that a logout clears: each channel's recent searches and product count, kept in their file. */
@RunWith(RobolectricTestRunner::class)
class ProductPreferenceTest {
    @Test
    fun eachChannelKeepsItsSearchesAndCountInTheFileUntilCleared() = runBlocking {
        val file = File(ApplicationProvider.getApplicationContext<Application>().filesDir, "datastore/product.proto")
        // As the app's module makes it.
        val preference = ProductDataStoreImpl(productDataStore = DataStoreFactory.create(serializer = ProtoSerializer()) { file })

        preference.setRecentSearches("shop-a", listOf("shirt", "mug"))
        preference.saveTotalRow("shop-a", 12)
        preference.setRecentSearches("shop-b", listOf("cap"))
        // A second write for shop-a replaces its searches instead of appending to them.
        preference.setRecentSearches("shop-a", listOf("hat"))

        assertEquals(listOf("hat"), preference.getRecentSearches("shop-a").first())
        assertEquals(12, preference.getProductCount("shop-a").first())
        // shop-b has searches but no saved count, so its count reads as 0.
        assertEquals(0, preference.getProductCount("shop-b").first())
        // Parsing the file itself shows what was persisted, not only what the store's flows
        // report.
        val stored = file.inputStream().use { ProductMetaList.parseFrom(it) }.productMetaList
        // One entry per channel, in the order each was first written: shop-a kept a single entry
        // across its two writes.
        assertEquals(listOf("shop-a" to listOf("hat"), "shop-b" to listOf("cap")), stored.map { it.channelId to it.recentSearchList })

        preference.clear()
        assertEquals(emptyList<String>(), preference.getRecentSearches("shop-a").first())
        // After clear the file holds no channel entries at all.
        assertEquals(0, file.inputStream().use { ProductMetaList.parseFrom(it) }.productMetaList.size)
    }
}
