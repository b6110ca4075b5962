package productselection

import android.app.Activity
import android.content.Intent
import app.repository.ChannelPreferences
import auth.LineLoginContract
import auth.usecase.SDKLoginUseCase
import backend.Backend
import backend.StartRoutes
import com.linecorp.linesdk.auth.LineLoginApi
import com.linecorp.renvizo.auth.data.remote.request.SDKLoginRequest
import host.AndroidKeyStoreStandIn
import host.shown
import kotlinx.coroutines.runBlocking
import listing.model.ProductField
import listing.model.SortOrder
import notifications.TestSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import quanotix.ProductViewModel

/** The coupon's product picker of the picked shop: its search narrows the shop's products and a sort option reorders them. */
@RunWith(RobolectricTestRunner::class)
class ProductSearchTest {
    @Test
    fun searchFiltersTheShopsProductsAndASortOptionReordersThem() {
        AndroidKeyStoreStandIn.install()
        Backend.start()
        TestSession.online()
        val koin = GlobalContext.get()
        // Signed in with LINE (the sign-in stand-in's test user), the seller picked the test shop in the account list.
        val line = LineLoginContract().parseResult(Activity.RESULT_OK, Intent(LineLoginApi.ACTION_LOGIN))!!
        runBlocking { SDKLoginUseCase(koin.get()).execute(SDKLoginRequest(line.lineCredential!!.accessToken.tokenString)) }
        koin.get<ChannelPreferences>().saveChannelId(StartRoutes.TEST_CHANNEL)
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
