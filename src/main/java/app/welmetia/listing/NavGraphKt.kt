package app.welmetia.listing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.welmetia.viewmodel.WelmeTiaListingViewModel
import feature.welmetia.filter.ListingTab
import org.koin.androidx.compose.koinViewModel

/**
 * Gets the WelmeTiaListingViewModel using NavBackStackEntry as ViewModelStoreOwner.
 *
 * This ensures the ViewModel is scoped to the "welmetia" backstack entry,
 * so it can be shared across all routes in the navigation graph.
 */
@Composable
fun getListingViewModel(
    navBackStackEntry: NavBackStackEntry,
    navController: NavController,
): WelmeTiaListingViewModel {
    // Get NavBackStackEntry for "welmetia" route - this is the ViewModelStoreOwner for the navigation graph
    val welmetiaEntry = remember(navBackStackEntry) {
        // Remembered per back stack entry so the lookup runs once per destination. It throws if no
        // "welmetia" entry is on the back stack.
        navController.getBackStackEntry("welmetia")
    }

    // Every destination passes the same owner, so all of them share one instance, which lives as
    // long as that entry stays on the back stack.
    return koinViewModel<WelmeTiaListingViewModel>(
        viewModelStoreOwner = welmetiaEntry,
    )
}

// 프로모션/WoW 아이템 전체 라우팅을 한 곳에서 관리한다.
fun NavGraphBuilder.includeWelmeTiaPromotionsListingRoutes(
    navController: NavController,
) {
    // 메인 리스팅 화면
    composable(
        route = "wowitems?tab={type}",
        arguments = listOf(
            navArgument(
                name = "type",
                builder = TypeNavArgument
            )
        ),
    ) { navBackStackEntry ->
        // ViewModel shared through the welmetia backstack entry
        val viewModel = getListingViewModel(navBackStackEntry, navController)

        // Handle tab argument from navigation
        LaunchedEffect(key1 = Unit) {
            // Keyed on Unit, so the argument is applied once and later recompositions don't
            // overwrite a tab the user picked.
            val typeValue = navBackStackEntry.arguments?.getString("type")
            typeValue?.let { value ->
                val tab = ListingTab.entries.find { it.name == value }
                tab?.let { viewModel.mainListing.selectedTab.value = it }
            }
        }

        WelmeTiaListingScreen(
            navController = navController,
            viewModel = viewModel
        )
    }

    // 전체 검색 화면
    composable(
        route = "welmetia/search?searchQuery={searchQuery}",
        arguments = listOf(
            navArgument(
                name = "searchQuery",
                builder = SearchQueryNavArgument
            )
        ),
    ) { navBackStackEntry ->
        // SearchListingScreen uses shared ViewModel from welmetia backstack entry
        val viewModel = getListingViewModel(navBackStackEntry, navController)
        SearchListingScreen(
            navController = navController,
            viewModel = viewModel
        )
    }

    // A provider lets the sheet resolve the shared ViewModel from its own entry.
    includeSortingAttributeBottomSheet(
        navController = navController,
        viewModel = { navBackStackEntry -> getListingViewModel(navBackStackEntry, navController) }
    )
}
