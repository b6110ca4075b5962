/*
 * Hosts a nested navigation graph for choosing the products a coupon limitation applies to. The
 * graph starts at a preview and moves to a selection list or a search. All three destinations
 * share one child controller, one ProductViewModel from Koin, the incoming product list and the
 * same selection callback. Leaving through system back or the preview's back button pops the outer
 * controller and logs an analytics event.
 */
package coupon.limitation.screen2

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.linecorp.renvizo.feature.myshop.product.data.remote.model.Product
import kotlin.math.roundToInt
import org.koin.androidx.compose.koinViewModel
import quanotix.ProductViewModel
import productselection.ProductSearchScreen
import productselection.ProductSelectionPreview
import productselection.ProductSelectionScreen
import tracking.LocalTracker

@Composable
fun ProductLimitationSelectionScreen(
    navController: NavController,
    list: List<Product> = emptyList(),
    onSelectionChange: (List<Product>) -> Unit
) {
    // A separate controller lets the inner routes change inside this screen without touching the
    // outer back stack held by navController.
    val childNavController = rememberNavController()
    // Created once here and passed to both selection and search, so those two routes work on the
    // same instance.
    val productViewModel: ProductViewModel = koinViewModel()
    // May be null, and popBackAndTrack then only pops without logging.
    val analyticsTracker = LocalTracker.current

    // System back leaves this screen the same way as the preview's back button, including the
    // analytics event.
    BackHandler(onBack = {
        popBackAndTrack(navController, analyticsTracker, list)
    })

    NavHost(
        navController = childNavController,
        startDestination = ProductSelectionRoute.ProductSelectionPreview.route,
        modifier = Modifier.fillMaxSize(),
        enterTransition = {
            if (targetState.destination.route == ProductSelectionRoute.ProductSearch.route) {
                // Search appears at once with no animation. Every other target fades in over 400
                // ms and slides in from an offset of 0.75 of its width, so a 1080 px wide screen
                // starts 810 px to the side.
                fadeIn(snap())
            } else {
                // Fades in while sliding over three quarters of the container width
                fadeIn(tween(400)) + slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    spring()
                ) { (it * 0.75f).roundToInt() }
            }
        },
        exitTransition = {
            fadeOut(tween(400))
        }
    ) {
        // The start destination, and the only route given a back action.
        composable(ProductSelectionRoute.ProductSelectionPreview.route) {
            ProductSelectionPreview(
                childNavController = childNavController,
                productList = list,
                productSelectionChange = { onSelectionChange(it) },
                onClickBack = {
                    popBackAndTrack(navController, analyticsTracker, list)
                }
            )
        }
        // Selection and search also get the shared view model, which the preview does not receive.
        composable(ProductSelectionRoute.ProductSelection.route) {
            ProductSelectionScreen(
                childNavController = childNavController,
                productViewModel = productViewModel,
                productList = list,
                productSelectionChange = { onSelectionChange(it) }
            )
        }
        composable(ProductSelectionRoute.ProductSearch.route) {
            ProductSearchScreen(
                childNavController = childNavController,
                productViewModel = productViewModel,
                productList = list,
                productSelectionChange = { onSelectionChange(it) }
            )
        }
    }
}

/**
 * Pops the outer controller first and then records the back click. "limit" is the current list
 * size as text, so three products give "3" and an empty list gives "0".
 */
private fun popBackAndTrack(
    navController: NavController,
    analyticsTracker: AnalyticsTracker?,
    productList: List<Product>
) {
    navController.popBackStack()
    analyticsTracker?.track(
        AnalyticsEvent.of(
            "screen" to "coupon_limitation_product",
            "clickTarget" to "limitation_product_back",
            "limit" to productList.size.toString()
        )
    )
}
