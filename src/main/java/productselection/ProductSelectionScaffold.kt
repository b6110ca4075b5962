/*
 * Wraps ProductSelectionBody in a Material Surface with the appBarShadow modifier, so the app bar
 * and the search row sit on one shadowed surface. Every parameter is passed to the body unchanged.
 */
package productselection

import analytics.AnalyticsTracker
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.linecorp.renvizo.feature.myshop.product.data.remote.model.Product
import theme.appBarShadow

internal fun ProductSelectionScaffold(
    navController: NavController,
    tracker: AnalyticsTracker?,
    products: List<Product>,
    title: @Composable () -> Unit,
): @Composable () -> Unit = {
    Surface(
        modifier = Modifier.appBarShadow(),
        content = ProductSelectionBody(navController, tracker, products, title),
    )
}
