package productselection

import host.shown
import listing.model.ProductField
import listing.model.SortOrder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import quanotix.ProductViewModel

/** The coupon's product picker of the picked shop: its search narrows the shop's products and a sort option reorders them. */
@RunWith(RobolectricTestRunner::class)
class ProductSearchTest {
    @Test
    fun searchFiltersTheShopsProductsAndASortOptionReordersThem() {
        val koin = signedInToTheTestShop()
        val picker = koin.get<ProductViewModel>()
        fun names() = shown(picker.getProducts(), { it.id }) { it.isNotEmpty() }.map { it.productName }

        picker.setQuery(" mug ")
        assertEquals(listOf("Ceramic mug"), names())

        picker.setQuery("")
        picker.setSortBy(ProductField.ProductName)
        assertEquals(listOf("Canvas tote bag", "Ceramic mug", "Cotton T-shirt", "Linen apron"), names())
        picker.setSortOrder(SortOrder.Descending)
        assertEquals(listOf("Linen apron", "Cotton T-shirt", "Ceramic mug", "Canvas tote bag"), names())
    }
}
