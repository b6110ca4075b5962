/*
 * Returns a Product's id typed as Any; because it is an object, it is one shared instance with no
 * state.
 */
package productselection

import com.linecorp.renvizo.feature.myshop.product.data.remote.model.Product
import kotlin.jvm.internal.Lambda

internal object ProductIdSelector : Lambda<Any>(1), (Product) -> Any {
    override fun invoke(product: Product): Any {
        return product.id
    }
}
