/*
 * Builds the dashboard's navigation graph: a bottom-sheet navigator is created first and handed
 * both to the nav controller and to a modal sheet layout, which wraps a NavHost that opens on the
 * listing screen. One DashboardViewModel, resolved through Koin unless a caller passes one in, is
 * shared by the listing screen, the reordering screen and the detail screens registered directly
 * here, so they all read and change the same state. Other routes are added by extension functions
 * that receive only the nav controller. Forward navigation fades, while popping back slides.
 */
package app.dashboard2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.ui.animation.enterFadeSpec
import app.ui.animation.enterSlideSpec
import app.ui.animation.exitFadeSpec
import app.ui.animation.exitSlideSpec
import app.ui.component.NoticeBannerDefaults
import app.ui.modifier.screenContainer
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import dashboard.screen.Screen
import dashboard.screen.DailyTopSellingProductsScreen
import dashboard.screen.DailyTopPaymentMethodsScreen
import dashboard.screen.DailyTopShippingMethodsScreen
import dashboard.screen.DashboardListReorderingScreen
import dashboard.screen.DashboardListingScreen
import dashboard.screen.MonthlyAverageOrderPerCustomerScreen
import dashboard.screen.MonthlyAverageOrderVolumeScreen
import dashboard.screen.PromotionRatioPerMonthScreen
import dashboard.screen.ChatOrStorefrontConversionRateScreen
import dashboard.screen.TopLiveSessionsScreen
import dashboard.screen.includeDailyTotalSalesRoutes
import dashboard.screen.includeTotalAccumulativeSalesPerMonthRoutes
import dashboard.screen.includeTotalSalesPerMonthRoutes
import dashboard.screen.includeMonthlyTrafficAcquisitionRoutes
import dashboard.screen.includeNewOrReturningCustomerRatioRoutes
import dashboard.screen.includeRealTimeVisitorsRoutes
import dashboard.screen.includeRealTimeShopPerformanceRoutes
import dashboard.screen.registerRoutes
import dashboard.screen.addRealTimeViewByProductRoutes
import topsellingproducts.includeTopSellingProductsRoutes
import org.koin.androidx.compose.koinViewModel

/**
 * The opt-in is required because accompanist's material navigation types used below are marked
 * experimental.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
fun DashboardScreen(
    modifier: Modifier = Modifier,
    viewModel: DashboardViewModel = koinViewModel(),
) {
    // This navigator must exist before the controller so it can be passed to
    // rememberNavController, which adds it to the controller's navigators; the same instance is
    // then given to ModalBottomSheetLayout, which displays whatever sheet that navigator holds.
    val bottomSheetNavigator = rememberBottomSheetNavigator()
    val navController = rememberNavController(bottomSheetNavigator)

    // The sheet layout wraps the NavHost so sheet content is drawn above the current screen, with
    // the scrim dimming it; shape and scrim color come from NoticeBannerDefaults.
    ModalBottomSheetLayout(
        bottomSheetNavigator = bottomSheetNavigator,
        modifier = modifier.fillMaxSize(),
        sheetShape = NoticeBannerDefaults.sheetShape,
        scrimColor = NoticeBannerDefaults.scrimColor,
    ) {
        // startDestination is the same simpleName string that the first composable registers as
        // its route, so renaming one without the other leaves the graph without a matching start
        // destination.
        NavHost(
            navController = navController,
            startDestination = Screen.ListingScreen.simpleName,
            modifier = Modifier.screenContainer().fillMaxSize(),
            enterTransition = enterFadeSpec,
            exitTransition = exitFadeSpec,
            popEnterTransition = enterSlideSpec,
            popExitTransition = exitSlideSpec,
        ) {
            composable(route = Screen.ListingScreen.simpleName) {
                DashboardListingScreen(
                    navController = navController,
                    viewModel = viewModel,
                )
            }

            // Reordering receives the same viewModel as the listing screen, so both screens work
            // on one shared instance rather than separate copies.
            composable(route = Screen.ListReorderingScreen.simpleName) {
                DashboardListReorderingScreen(
                    navController = navController,
                    viewModel = viewModel,
                )
            }

            // These helpers register their own destinations and are given only the nav controller,
            // not this viewModel.
            includeDailyTotalSalesRoutes(navController)
            includeTotalAccumulativeSalesPerMonthRoutes(navController)
            includeTotalSalesPerMonthRoutes(navController)
            includeMonthlyTrafficAcquisitionRoutes(navController)
            includeTopSellingProductsRoutes(navController)

            // Routes from here on are plain string literals, so a navigate call has to use exactly
            // the same text; Navigation throws when a route matches no destination in the graph.
            composable(route = "DailyTopPaymentMethods") {
                DailyTopPaymentMethodsScreen(navController = navController, viewModel = viewModel)
            }

            composable(route = "DailyTopShippingMethods") {
                DailyTopShippingMethodsScreen(navController = navController, viewModel = viewModel)
            }

            includeNewOrReturningCustomerRatioRoutes(navController)

            composable(route = "MonthlyAverageOrderVolume") {
                MonthlyAverageOrderVolumeScreen(navController = navController, viewModel = viewModel)
            }

            composable(route = "MonthlyAverageOrderPerCustomer") {
                MonthlyAverageOrderPerCustomerScreen(navController = navController, viewModel = viewModel)
            }

            composable(route = "PromotionRatioPerMonth") {
                PromotionRatioPerMonthScreen(navController = navController, viewModel = viewModel)
            }

            composable(route = "ChatOrStorefrontConversionRate") {
                ChatOrStorefrontConversionRateScreen(navController = navController, viewModel = viewModel)
            }

            composable(route = "TopWelmeTiaPromotions") {
            }

            composable(route = "TopCoupons") {
            }

            composable(route = "TopLiveSessions") {
                TopLiveSessionsScreen(navController = navController, viewModel = viewModel)
            }

            composable(route = "DailyTopSellingProducts") {
                DailyTopSellingProductsScreen(navController = navController, viewModel = viewModel)
            }

            // Registration order in this block does not affect which screen opens first; only the
            // startDestination above decides that.
            registerRoutes(navController)

            addRealTimeViewByProductRoutes(navController)
            includeRealTimeVisitorsRoutes(navController)
            includeRealTimeShopPerformanceRoutes(navController)
        }
    }
}
