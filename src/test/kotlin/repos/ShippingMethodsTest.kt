/*
 * Seeds the backend's store with one shipping method for shop 1000001, then reads that shop's
 * methods through ShippingMethodsProvider from Koin and expects exactly that method's name back.
 * The seed is written after the session starts and before the provider is asked, so the request
 * finds it.
 */
package repos

import app.shipment4.ShippingMethodsProvider
import backend.Backend
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.feature.myshop.shipment.domain.model.ShippingMethod
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import products.ProductSession

/** The shop's shipping methods (which a coupon can be limited to) load through Koin's WelmeTiaModule from the backend. */
@RunWith(RobolectricTestRunner::class)
class ShippingMethodsTest {
    @Test
    fun theShopsShippingMethodsLoad() = runBlocking {
        ProductSession.start("1000001")
        // getOrPut creates the shippingMethods map on first use, and the entry is keyed by the
        // same shop id that getShippingMethods is given below.
        Backend.store.getOrPut("shippingMethods") { mutableMapOf() }["1000001"] = buildJsonArray {
            add(buildJsonObject {
                // The object fills every field of one method, with min and max price both 50 and a
                // FLAT condition type; only its name is asserted.
                put("id", "7"); put("name", "Kerry Express"); put("can_customer_select", true); put("condition_type", "FLAT")
                put("description", ""); put("is_cod", false); put("is_eligible", true); put("max_price", 50)
                put("min_price", 50); put("shipment_company_id", 3); put("type", "DELIVERY"); put("weight_rates", 0)
            })
        }
        val methods = getKoin().get<ShippingMethodsProvider>().getShippingMethods("1000001").first { it !is Result.Loading }
        // Mapping the result to names checks the count and the order of the returned methods as
        // well as their names.
        assertEquals(listOf("Kerry Express"), (methods as Result.Success<List<ShippingMethod>>).data.map { it.name })
    }
}
