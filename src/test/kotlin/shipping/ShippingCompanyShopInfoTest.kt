package shipping

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.Snapshot
import backend.Backend
import backend.StartRoutes
import chat.tap
import chat.window
import com.linecorp.renvizo.core.common.result.Result
import host.settle
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shopinfo.ShopInfo
import start.StartRun

/**
 * Thailand Post picked in the add form's company list by a shop whose address has no postcode yet: the form asks for
 * the shop's information first (the update-shop-info popup); "Later" leaves the seller on the company list.
 */
@RunWith(RobolectricTestRunner::class)
class ShippingCompanyShopInfoTest {
    @Test
    fun thaiPostAsksForTheShopsPostcodeFirst() {
        val run = StartRun()
        // The shop as the backend keeps it, its postcode left blank.
        Backend.start()
        java.net.URL("http://127.0.0.1:${Backend.PORT}/channels/${StartRoutes.TEST_CHANNEL}/e-commerce/api/v1/shop").readText()
        val shops = Backend.store.getValue("shops")
        synchronized(Backend.store) {
            shops[StartRoutes.TEST_CHANNEL] = JsonObject(shops.getValue(StartRoutes.TEST_CHANNEL).jsonObject + ("postcode" to JsonPrimitive("")))
        }
        // The list asks for the shop's information as it opens, and a pick before the answer has come saves at once:
        // Thailand Post is picked once the shop's information has reached the list's state.
        var shopInfoShown = false
        val observer = Snapshot.registerApplyObserver { changed, _ ->
            if (changed.any { ((it as? State<*>)?.value as? Result.Success<*>)?.data is ShopInfo }) shopInfoShown = true
        }
        val window = run.companyList()
        settle { shopInfoShown }
        observer.dispose()
        run.click(window, "Thailand Post")
        settle { run.window("Shop information needed") != null }
        val popup = run.visibleTexts(run.window("Shop information needed")!!)
        assertTrue(popup.toString(), popup.containsAll(listOf("Update your shop information to use this shipping method.", "Update", "Later")))

        run.tap("Later")
        settle { run.window("Shop information needed") == null }
        assertTrue(run.visibleTexts(window).toString(), "Kerry Express" in run.visibleTexts(window))
    }
}
