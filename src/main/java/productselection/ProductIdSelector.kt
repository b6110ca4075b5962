package productselection

import com.linecorp.renvizo.feature.myshop.product.data.remote.model.Product
import m80.u_2

/**
 * Products with the same id always give equal results here.
 */
internal object ProductIdSelector : u_2<Any>(1), (Product) -> Any {
    override fun invoke(product: Product): Any {
        return product.id
    }
}
