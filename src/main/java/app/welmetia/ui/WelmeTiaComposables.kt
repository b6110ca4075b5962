/*
 * Hosts the promotion screens in one modal bottom-sheet layout, so full-screen and sheet
 * destinations share a single navigation controller. SheetContent builds the sheet state and wraps
 * it in a bottom-sheet navigator. It then creates the controller from that navigator and registers
 * the welmetia routes on the NavHost inside the layout.
 */
package app.welmetia.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.navigation.BottomSheetNavigator
import androidx.compose.material.navigation.ModalBottomSheetLayout
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import animation.enterFadeSpec
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import animation.exitFadeSpec
import animation.enterSlideSpec
import animation.exitSlideSpec
import app.ui.component.NoticeBannerDefaults

object WelmeTiaComposables {

    /** The promotion screen: the welmetia graph's NavHost in the layout that shows its bottom-sheet destinations. */
    @OptIn(ExperimentalMaterialNavigationApi::class)
    @Composable
    fun SheetContent() {
        val skipPartiallyExpanded = true
        // Skipping the half-expanded state makes a sheet destination open straight to fully
        // expanded and close straight to hidden.
        val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = skipPartiallyExpanded)
        // The navigator is built from sheetState once, and later passes reuse it.
        val bottomSheetNavigator = remember { BottomSheetNavigator(sheetState) }
        // The controller is created with the same navigator that the layout receives, so
        // navigating to a sheet destination is handled by the sheet this layout draws.
        val navController = rememberNavController(bottomSheetNavigator)
        ModalBottomSheetLayout(
            bottomSheetNavigator,
            Modifier.imePadding().fillMaxSize(),
            NoticeBannerDefaults.sheetShape,
            NoticeBannerDefaults.scrimColor,
        ) {
            // The host starts on the "welmetia" graph (addWelmeTiaRoutes), which starts on the listing.
            NavHost(
                navController, "welmetia", Modifier.statusBarsPadding(),
                enterTransition = enterFadeSpec(), exitTransition = exitFadeSpec(),
                popEnterTransition = enterSlideSpec(), popExitTransition = exitSlideSpec(),
            ) {
                // Routes are added with the host's builder and this controller, so their screens
                // navigate within this host.
                addWelmeTiaRoutes(this, navController)
            }
        }
    }
}
