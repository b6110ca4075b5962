/*
 * Supplies the app bar's navigation content: a BackButton in AppBarNavScope whose click runs
 * OpenSortAction, which then calls navigateBack with the given product list.
 */
package productselection

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.ui.component.AppBarNavScope
import com.linecorp.renvizo.feature.myshop.product.data.remote.model.Product

internal fun ShopAppBarContent(
    navController: NavController,
    tracker: AnalyticsTracker?,
    products: List<Product>,
): @Composable AppBarNavScope.() -> Unit = {
    BackButton(
        onBackClick = OpenSortAction(navController, tracker, products),
    )
}
