/*
 * Registers the coupon listing, filter and search destinations on a navigation graph. All three
 * get the same listing view model from the "coupon" back stack entry, so the filter screen can
 * write into listing state that the listing and search screens read. The filter destination picks
 * a listing state by coupon kind and seeds an editable filter state from it. It then hands that
 * state to click actions that track, clear, apply or close.
 */
package app.coupon.listing

import analytics.AnalyticsTracker
import analyticsui.LocalAnalyticsTracker
import tracking.screenViewingEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.linecorp.renvizo.core.model.account.ChannelId
import coupon2.CouponKind
import app.coupon.route.channelId
import app.coupon.route.listingType
import app.coupon.route.CouponRoute
import coupontracking.couponRoutePrefix
import app.coupon.listing2.CouponListingState
import app.coupon.viewmodel.CouponListingViewModel
import org.koin.androidx.compose.navigation.koinNavViewModel
import org.koin.core.parameter.parametersOf
import kotlinx.collections.immutable.toPersistentList

fun NavGraphBuilder.includeCouponListingRoutes(
    navController: NavHostController,
    defaultChannelId: String,
    onClose: () -> Unit
) {
    composable(
        "{channelId}/coupon?tab={tab}",
        arguments = listOf(
            navArgument("channelId") {
                type = NavType.StringType
                nullable = false
                // Used when the route is reached without a channel id argument.
                defaultValue = defaultChannelId
            },
            navArgument("type", TypeNavArgument)
        )
    ) { entry ->
        CouponListingScreen(
            navController = navController,
            viewModel = getListingViewModel(
                channelId = entry.arguments.channelId.value,
                navBackStackEntry = entry,
                navController = navController
            ),
            onClose = onClose
        )
    }
    // Filter destination. Its type argument must resolve to a listing type, because the non-null
    // assertion below throws otherwise.
    composable(
        "{channelId}/coupon/filter?type={type}",
        arguments = CouponRoute.CouponQueryRoute.Filter.arguments
    ) { entry ->
        val kind = entry.arguments.listingType!!
        val analyticsTracker: AnalyticsTracker? = LocalAnalyticsTracker.current
        screenViewingEffect(kind.couponRoutePrefix())

        val listingViewModel = getListingViewModel(
            channelId = entry.arguments.channelId.value,
            navBackStackEntry = entry,
            navController = navController
        )
        // Chooses which of four listing states the filter edits: the main listing or the search
        // results, each for NorleRa or seller coupons.
        val listingState: CouponListingState = when (kind) {
            CouponKind.NorleRaCoupon -> listingViewModel.couponListing.norleRaCouponListing
            CouponKind.SellerCoupon -> listingViewModel.couponListing.sellerCouponListing
            CouponKind.SearchNorleRaCoupon -> listingViewModel.searchState.norleRaCouponListing
            CouponKind.SearchSellerCoupon -> listingViewModel.searchState.sellerCouponListing
        }
        // The filter screen edits a copy; the listing state only changes on apply.
        val scopes = rememberCouponFilterScreenState(
            filters = remember { listingState.tags.toPersistentList() },
            timeStarted = remember { listingState.timeStarted.value },
            timeEnded = remember { listingState.timeEnded.value }
        )

        // Close and clear never touch listingState; only apply copies the edits back to it before
        // popping.
        CouponFilterScreen(
            state = scopes,
            onClose = BackClickAction(analyticsTracker, kind, navController),
            onClear = ClearClickAction(analyticsTracker, kind, scopes),
            onApply = ApplyClickAction(analyticsTracker, kind, scopes, listingState, navController),
            content = FilterScreenConfig(analyticsTracker, kind, scopes)
        )
    }
    // Search destination. It shares the view model, so filters applied to the search listing kinds
    // show up here.
    composable(
        "{channelId}/coupon/search?searchQuery={searchQuery}",
        arguments = CouponRoute.CouponQueryRoute.Search.arguments
    ) { entry ->
        CouponSearchListingScreen(
            navController = navController,
            viewModel = getListingViewModel(
                channelId = entry.arguments.channelId.value,
                navBackStackEntry = entry,
                navController = navController
            )
        )
    }
}

// The view model is scoped to the "coupon" graph entry, so all coupon listing routes share one instance.
@Composable
fun getListingViewModel(
    channelId: String,
    navBackStackEntry: NavBackStackEntry,
    navController: NavHostController
): CouponListingViewModel {
    // Looked up once per destination entry. getBackStackEntry throws if no "coupon" entry is on
    // the back stack, so these routes must sit under that graph.
    val couponGraph = remember(navBackStackEntry) { navController.getBackStackEntry("coupon") }
    // The parameter lambda is kept stable per channel id. If the store already holds the view
    // model, that instance is returned and these parameters are not used.
    val parameters = remember(channelId) { { parametersOf(ChannelId(channelId)) } }
    return koinNavViewModel(
        viewModelStoreOwner = couponGraph,
        parameters = parameters
    )
}
