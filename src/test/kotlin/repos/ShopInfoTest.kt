/*
 * Reads the shop's info through GetShopInfoUseCase, saves an edited ShopInfoForm through
 * UpdateShopInfoUseCase, then reads again to see the edit. The second read runs only after the
 * update has returned its result, so it shows what the backend kept.
 */
package repos

import app.shop.GetShopInfoUseCase
import app.shop.UpdateShopInfoUseCase
import app.shopinfo.ShopInfoForm
import backend.StartRoutes
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import products.ProductSession
import shopinfo.ShopInfo

/** The shop's information loads from the backend through the Application's Koin (the shop-info use cases on ShopInfoDataSource), and an edit is kept. */
@RunWith(RobolectricTestRunner::class)
class ShopInfoTest {
    @Test
    fun theShopInfoLoadsAndAnEditIsShownAgain() = runBlocking {
        ProductSession.start("1000001")
        val loaded = getKoin().get<GetShopInfoUseCase>()().first { it !is Result.Loading } as Result.Success<ShopInfo>
        assertEquals(StartRoutes.TEST_SHOP, loaded.data.name)

        val edit = ShopInfoForm(email = "shop@example.com", telephoneNumber = "0812345678", province = "Bangkok")
        // The update is a plain suspend call, not a flow, so its Result.Success(Unit) is compared
        // directly before the second read.
        assertEquals(Result.Success(Unit), getKoin().get<UpdateShopInfoUseCase>()(form = edit))
        val shown = getKoin().get<GetShopInfoUseCase>()().first { it !is Result.Loading } as Result.Success<ShopInfo>
        assertEquals("shop@example.com", shown.data.email)
        // The form's flat province field comes back nested under address.province in the loaded
        // ShopInfo.
        assertEquals("Bangkok", shown.data.address.province)
    }
}
