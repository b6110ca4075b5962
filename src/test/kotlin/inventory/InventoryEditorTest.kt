package inventory

import app.inventory2.InventoryItem
import app.inventory2.InventoryListingFilterParameters
import app.inventory2.ListingMode
import app.repository.InventoryRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.inventory.InventoryUpdateType
import host.settle
import host.shown
import inventory.editor2.InventoryEditorViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import products.ProductSession

@RunWith(RobolectricTestRunner::class)
class InventoryEditorTest {
    @Before fun setUp() = ProductSession.start("shop-inventory")
    @After fun tearDown() = stopKoin()

    @Test
    fun aStockChangeIsSavedThroughTheBackendAndShownAgainInTheList() = runBlocking {
        val editor = getKoin().get<InventoryEditorViewModel> { parametersOf(1004L) }
        val item = (editor.inventoryItem.first { it is Result.Success } as Result.Success).data!!
        assertEquals("Linen apron" to 25L, item.productName to item.onHand)

        editor.submitStockUpdate(InventoryUpdateType.Increase, "5", item, overwrite = false)
        settle { editor.result.value is Result.Success }

        val all = InventoryListingFilterParameters(null, null, null, emptyList())
        val pages = getKoin().get<InventoryRepository>().getListings(ProductSession.channel, all, ListingMode.Listing).first
        val listed = shown(pages, InventoryItem::itemId) { it.size == 4 }
        assertEquals(30L, listed.single { it.itemId == 1004L }.onHand)
    }
}
