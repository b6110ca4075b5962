/*
 * Hosts the shop info editor in its own navigation graph, with a confirmation dialog for leaving
 * without saving. The editor is the start destination. Its normal close request opens the dialog
 * route, while a close without saving bypasses the dialog. The caller's onClose runs only after a
 * local navigation step reports that nothing happened.
 */
package shopinfo.editor

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController

import animation.enterFadeSpec
import animation.enterSlideSpec
import animation.exitFadeSpec
import animation.exitSlideSpec
import app.shop.info.ShopInfoEditorViewModel
import app.ui.component.LeaveWithoutSaveDialogContent
import network.NetworkStatusViewModel

import org.koin.androidx.compose.koinViewModel

@Composable
fun ShopInfoScreen(
    modifier: Modifier = Modifier,
    viewModel: ShopInfoEditorViewModel = koinViewModel(),
    networkStatusViewModel: NetworkStatusViewModel = koinViewModel(),
    onClose: () -> Unit
) {
    // The context is read during composition because the editor route's deep links are built from
    // it.
    val context = LocalContext.current
    val navigationController = rememberNavController()
    NavHost(
        navController = navigationController,
        startDestination = NavRoute.Editor.path(),
        modifier = modifier,
        enterTransition = enterFadeSpec(),
        popEnterTransition = enterSlideSpec(),
        exitTransition = exitFadeSpec(),
        popExitTransition = exitSlideSpec()
    ) {
        composable(
            route = NavRoute.Editor.route,
            deepLinks = NavRoute.Editor.deepLinks(context)
        ) {
            ShopInfoEditorScreen(
                viewModel = viewModel,
                networkStatusViewModel = networkStatusViewModel,
                onClose = {
                    navigationController.navigate(NavRoute.LeaveWithoutSave.path())
                },
                onCloseWithoutSave = {
                    closeIfCannotPop(navigationController, onClose)
                }
            )
        }

        dialog(route = NavRoute.LeaveWithoutSave.route) {
            // The empty dismiss handler means tapping outside the dialog or pressing back leaves
            // it open, so the user must pick one of the two actions.
            Dialog(onDismissRequest = { }) {
                LeaveWithoutSaveDialogContent(
                    onLeaveWithoutSave = {
                        // Pop up to and including the entry's destination; close the screen if nothing was popped.
                        val localBackStackEntry = navigationController.previousBackStackEntry
                        if (localBackStackEntry != null) {
                            // While the dialog is on top, the previous entry is normally the
                            // editor. If that entry or its destination is null, leaving does
                            // nothing.
                            val localDestination = localBackStackEntry.destination
                            if (localDestination != null) {
                                // Popping the editor inclusively also removes the dialog above it.
                                // A false result means no matching destination was on the stack.
                                if (!navigationController.popBackStack(localDestination.id, true)) {
                                    onClose()
                                }
                            }
                        }
                    },
                    onContinueEdit = {
                        navigationController.k0()
                    }
                )
            }
        }
    }
}

// Calls onClose when the navigation controller cannot go back any further.
private fun closeIfCannotPop(navController: NavHostController, onClose: () -> Unit) {
    // A true result from k0 keeps the screen open, and no onClose is called.
    if (!navController.k0()) {
        onClose.invoke()
    }
}
