/*
 * Loads product 503 through GetProductUseCase from Koin and checks its name against what the
 * session's API returns for the same channel and id, so both paths have to reach the same backend
 * data.
 */
package repos

import app.domain.product.GetProductUseCase
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.product.Product
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import products.ProductSession

/** The product use cases reach the backend through Koin's product repository (ProductRepositoryImpl on the shop-info source). */
@RunWith(RobolectricTestRunner::class)
class ProductRepositoryTest {
    @Test
    fun aProductLoadsThroughTheProductRepository() = runBlocking {
        ProductSession.start("shop-repository")
        // The use case is invoked as a function and returns a flow; only its first value that is
        // not Result.Loading is compared.
        val loaded = getKoin().get<GetProductUseCase>()(productId = 503).first { it !is Result.Loading }
        // The expected name is read from ProductSession.api at run time, so no name is written
        // into the test, and a result that is not a success fails on the cast.
        assertEquals(ProductSession.api.getProduct(ProductSession.channel, 503).data.name, (loaded as Result.Success<Product>).data.name)
    }
}
