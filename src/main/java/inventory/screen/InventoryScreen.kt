/*
 * Hosts the inventory feature in one composable: it builds a modal bottom sheet navigator and a
 * nav controller, wraps a NavHost in a ModalBottomSheetLayout, and registers the listing and
 * editor routes on that host. The ViewModel comes from Koin, scoped to the current
 * ViewModelStoreOwner. Its paged listing is collected once here and handed to the listing routes
 * together with one list scroll state, so those destinations read the same items and scroll
 * position. Navigation starts at Route.Main.
 */
package inventory.screen

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.paging.compose.collectAsLazyPagingItems
import app.inventory.nav.includeInventoryListingRoutes
import app.ui.component.SheetDefaults
import app.ui.navigation.defaultEnterTransition
import app.ui.navigation.defaultExitTransition
import app.ui.navigation.defaultPopEnterTransition
import app.ui.navigation.defaultPopExitTransition
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import inventory.editor.includeInventoryEditorRoutes
import inventory.editor2.InventoryListingViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * The default viewModel argument throws IllegalStateException with this message when no
 * ViewModelStoreOwner is provided.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialNavigationApi::class)
@Composable
fun InventoryScreen(
  modifier: Modifier = Modifier, viewModel: InventoryListingViewModel = koinViewModel(
    viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
      "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
  )
) {
  // Starts hidden, and skipHalfExpanded makes a shown sheet go straight to fully expanded.
  val sheetState =
    rememberModalBottomSheetState(
      initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true
    )
  // Bottom sheet destinations of the nav graph are shown through this navigator
  val bottomSheetNavigator = remember { BottomSheetNavigator(sheetState) }
  // The controller is created with the bottom sheet navigator so that sheet routes can be
  // navigated to like other destinations.
  val navController = rememberNavController(bottomSheetNavigator)
  // Remembered above the NavHost, so the scroll position is kept while listing destinations leave
  // and re-enter composition.
  val listState = rememberLazyListState()

  // Collected once, outside the NavHost, so navigating between destinations does not start a new
  // collection of the paged listing.
  val items = viewModel.mainListing.listing.collectAsLazyPagingItems()
  ModalBottomSheetLayout(
    bottomSheetNavigator = bottomSheetNavigator,
    modifier = modifier,
    sheetShape = SheetDefaults.shape,
    scrimColor = SheetDefaults.scrimColor,
  ) {
    // statusBarsPadding applies to every destination, and sheets are drawn by the surrounding
    // layout.
    NavHost(
      navController = navController,
      startDestination = Route.Main.route(),
      modifier = Modifier
        .statusBarsPadding(),
      enterTransition = defaultEnterTransition,
      exitTransition = defaultExitTransition,
      popEnterTransition = defaultPopEnterTransition,
      popExitTransition = defaultPopExitTransition,
    ) {
      includeInventoryListingRoutes(
        navController = navController,
        viewModel = viewModel,
        pagingItems = items,
        lazyListState = listState,
      )

      // Editor routes get only the controller, not the listing ViewModel or its items.
      includeInventoryEditorRoutes(
        navController = navController,
      )
    }
  }
}
