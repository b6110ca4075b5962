/*
 * Builds a callback that calls navigateBack with the controller, the optional tracker and the
 * product list, just as OpenSortAction does.
 */
package productselection

import analytics.AnalyticsTracker
import androidx.navigation.NavController
import com.linecorp.renvizo.feature.myshop.product.data.remote.model.Product

internal fun SortHeaderNavigationAction(
    navController: NavController,
    tracker: AnalyticsTracker?,
    products: List<Product>,
): () -> Unit = {
    navigateBack(navController, tracker, products)
}
