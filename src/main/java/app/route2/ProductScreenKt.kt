/*
 * Hosts the product listing and product editor navigation graphs inside a modal bottom sheet
 * layout and routes an incoming intent to the right destination. ProductScreen builds one sheet
 * state, one bottom sheet navigator and a nav controller from it. It passes that controller both
 * to the NavHost and to DeepLinkNavigationEffect, which navigates once for each new intent.
 */
package app.route2

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.product.listing.includeProductListing
import app.ui.component.BottomSheetStyle
import animation.enterFade
import animation.enterSlide
import animation.exitFade
import animation.exitSlide
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import kotlinx.coroutines.delay
import org.koin.androidx.compose.koinViewModel
import product.listing.ProductListingViewModel
import productEditor.registerProductEditorGraph
import resources.R

/**
 * Keyed on the intent, so the block restarts only when a different intent instance arrives and is
 * cancelled when it leaves composition.
 */
@Composable
private fun DeepLinkNavigationEffect(intent: Intent?, navController: NavController) {
    val context = LocalContext.current
    LaunchedEffect(intent) {
        // Only the last path segment of this configured URI is compared; e.g. for a path /x/edit,
        // an intent path containing "edit" at any position matches.
        val deepLinkUri = Uri.parse(context.getString(R.string.product_deep_link_uri))
        // A null intent or one without data gives null here, which always falls through to
        // handleDeepLink.
        val intentSegments = intent?.data?.pathSegments
        // If the effect is cancelled during this pause, no navigation call is made.
        delay(200L)
        // Links pointing at the product editor go straight to it; any other link is resolved by the nav graph.
        if (intentSegments != null && intentSegments.contains(deepLinkUri.pathSegments.last())) {
            navController.navigate(ProductEditorDestination.Main.route)
        } else {
            navController.handleDeepLink(intent)
        }
    }
}

@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialNavigationApi::class)
@Composable
public fun ProductScreen(
    intent: Intent?,
    modifier: Modifier = Modifier.Companion,
    viewModel: ProductListingViewModel = koinViewModel()
) {
    // With half expansion skipped, the sheet moves only between hidden and fully expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // Remembered so recomposition keeps the same navigator that the nav controller below was built
    // with.
    val bottomSheetNavigator = remember { BottomSheetNavigator(sheetState) }
    val navController = rememberNavController(bottomSheetNavigator)
    DeepLinkNavigationEffect(intent = intent, navController = navController)
    ModalBottomSheetLayout(
        bottomSheetNavigator = bottomSheetNavigator,
        modifier = modifier.statusBarsPadding().fillMaxSize(),
        sheetShape = BottomSheetStyle.shape,
        scrimColor = BottomSheetStyle.scrimColor
    ) {
        // Forward navigation fades, while popping back slides.
        NavHost(
            navController = navController,
            startDestination = ProductListingDestination.Main.route,
            modifier = Modifier.navigationBarsPadding(),
            enterTransition = enterFade(),
            exitTransition = exitFade(),
            popEnterTransition = enterSlide(),
            popExitTransition = exitSlide()
        ) {
            // The listing graph receives the screen's Koin-provided view model instance.
            includeProductListing(navController, viewModel)
            registerProductEditorGraph(navController)
        }
    }
}
