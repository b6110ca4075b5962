/*
 * Builds a no-argument callback that calls navigateBack with the given controller, the optional
 * tracker and the product list each time it runs.
 */
package productselection

import analytics.AnalyticsTracker
import androidx.navigation.NavController
import com.linecorp.renvizo.feature.myshop.product.data.remote.model.Product

internal fun OpenSortAction(
    navController: NavController,
    tracker: AnalyticsTracker?,
    products: List<Product>,
): () -> Unit = {
    navigateBack(navController, tracker, products)
}
