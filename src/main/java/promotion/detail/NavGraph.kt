/*
 * Registers the promotion detail flow as a nested navigation graph keyed by a Long promotionId,
 * holding the detail screen, a more-options bottom sheet, a delete confirmation dialog and a
 * pause-before-editing dialog. Each destination gets its PromotionDetailViewModel through
 * getDetailViewModel, which scopes it to the nested graph's back stack entry, so the screen and
 * its dialogs share one instance. The pause dialog watches the view model's uiEvents and moves to
 * the editor only after a successful pause. navigateToPromotionDetail opens the graph and then
 * stacks the options sheet above the detail screen.
 */
package promotion.detail

import androidx.compose.material.navigation.bottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import app.tracking.actionEvent
import app.tracking.compose.trackerLocal
import app.welmetia.DeletePromotionDialog
import app.welmetia.DetailScreen
import app.welmetia.EditorRoute
import app.welmetia.MainPromotion
import app.welmetia.MoreOptionsBottomSheet
import app.welmetia.dialog.ConfirmDeletePromotionDialogContent
import app.welmetia.dialog.ConfirmPauseDialogContent
import app.welmetia.editor.navigateToEditorAndPopUp
import app.welmetia.editor.navigateToEditorReplacing
import app.welmetia.tracking.screenName
import app.welmetia.viewmodel.PromotionDetailViewModel
import com.linecorp.renvizo.core.common.result.Result
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Suppress("LongMethod")
fun NavGraphBuilder.includePromotionDetailRoutes(
    navController: NavController
) {
    // The graph's own route carries promotionId, and child destinations read it from this graph's
    // entry rather than from their own arguments.
    navigation(
        startDestination = DetailScreen.route,
        route = "welmetia/{promotionId}",
        arguments = listOf(navArgument("promotionId", PromotionIdArgument::configure))
    ) {
        composable(
            route = DetailScreen.route
        ) { entry ->
            val viewModel = entry.getDetailViewModel(navController)
            promotion.detail.PromotionStatusUpdateResultEffect(viewModel, navController)

            // Because the flag is saved across recreation, it is already false after a
            // configuration change, so the next resume refreshes.
            val deleteDialogShown = rememberSaveable {
                mutableStateOf(true)
            }
            LifecycleResumeEffect(Unit, entry) {
                // The first resume is skipped; every later resume refreshes
                if (!deleteDialogShown.value) {
                    viewModel.refresh()
                }

                deleteDialogShown.value = false

                // Nothing needs undoing on pause, but LifecycleResumeEffect requires this block.
                onPauseOrDispose {
                }
            }

            PromotionDetailScreen(navController, viewModel)
        }

        // editingOnly is a non-nullable Boolean with no default, read below with a non-null
        // assertion on the entry's arguments.
        bottomSheet(
            route = "welmetia/options?editingOnly={editingOnly}",
            arguments = listOf(navArgument("editingOnly", EditingOnlyArgument::configure))
        ) { entry ->
            val editingOnly = entry.arguments!!.getBoolean("editingOnly")
            PromotionMoreOptionsBottomSheet(
                navController,
                entry.getDetailViewModel(navController),
                editingOnly = editingOnly
            )
        }

        dialog(DeletePromotionDialog.route) { entry ->
            val viewModel = entry.getDetailViewModel(navController)
            promotion.detail.PromotionStatusUpdateResultEffect(viewModel, navController)

            val tracker = trackerLocal.current

            // Confirming only calls delete() and leaves the dialog open, while cancelling pops it.
            // An event is tracked only when a tracker is provided and the controller reports a
            // screen name.
            ConfirmDeletePromotionDialogContent(
                onConfirm = {
                    if (tracker != null) {
                        navController.screenName?.let { screen ->
                            tracker.track(actionEvent(screen, "confirm_delete_promotion"))
                        }
                    }

                    viewModel.delete()
                },
                onCancel = {
                    if (tracker != null) {
                        navController.screenName?.let { screen ->
                            tracker.track(actionEvent(screen, "cancel_delete_promotion"))
                        }
                    }

                    navController.popBackStack()
                }
            )
        }

        dialog(
            route = "welmetia/pause-before-editing?target={target}",
            arguments = listOf(navArgument("target", TargetArgument::configure))
        ) { entry ->
            val navTarget = remember {
                // The target is parsed once per entry and matched ignoring case, so "Discount"
                // selects the discount step and any other value throws.
                val target = entry.arguments!!.getString("target")!!
                when {
                    target.equals("product", ignoreCase = true) -> EditorRoute.ProductPickerStep
                    target.equals("discount", ignoreCase = true) -> EditorRoute.DiscountStep
                    else -> throw IllegalArgumentException("This is meant to be used by Active promotion so only product and discount page are allowed.")
                }
            }
            val viewModel = entry.getDetailViewModel(navController)

            // Starts as null, so the effect below does nothing until the view model emits.
            val pauseResult by viewModel.uiEvents.collectAsState(initial = null)

            LaunchedEffect(pauseResult) {
                // Error pops the dialog, and Success navigates only when the action is
                // PausedSuccessfully. Any other Success data leaves the dialog showing.
                when (val result = pauseResult ?: return@LaunchedEffect) {
                    Result.Loading -> Unit
                    is Result.Error -> navController.popBackStack()
                    is Result.Success<PromotionDetailViewModel.PromotionAction> -> if (result.data == PromotionDetailViewModel.PromotionAction.PausedSuccessfully) {
                        // The discount target goes through navigateToEditorAndPopUp and the
                        // product target through navigateToEditorReplacing. navTarget cannot hold
                        // another value, because the parsing above throws first.
                        when (navTarget) {
                            EditorRoute.DiscountStep -> navController.navigateToEditorAndPopUp(
                                viewModel.promotionId
                            )

                            EditorRoute.ProductPickerStep -> navController.navigateToEditorReplacing(
                                viewModel.promotionId
                            )

                            else -> throw IllegalStateException("navTarget cannot be $navTarget")
                        }
                    }
                }
            }

            val tracker = trackerLocal.current

            // Confirming only starts pause(); the navigation happens in the effect above once a
            // result arrives.
            ConfirmPauseDialogContent(
                onConfirm = {
                    if (tracker != null) {
                        navController.screenName?.let { screen ->
                            tracker.track(actionEvent(screen, "confirm_pause_and_edit"))
                        }
                    }

                    viewModel.pause()
                },
                onCancel = {
                    if (tracker != null) {
                        navController.screenName?.let { screen ->
                            tracker.track(actionEvent(screen, "cancel_pause_and_edit"))
                        }
                    }

                    navController.popBackStack()
                }
            )
        }
    }
}

/**
 * Scopes the view model to the nested graph entry so that every destination in the graph gets the
 * same instance. getBackStackEntry throws if that graph is not on the back stack.
 */
@Composable
private fun NavBackStackEntry.getDetailViewModel(
    navController: NavController
): PromotionDetailViewModel {
    val mainRouteEntry = remember(this) {
        navController.getBackStackEntry("welmetia/{promotionId}")
    }

    return koinViewModel(viewModelStoreOwner = mainRouteEntry) {
        // The factory runs only when the store has no instance yet, and promotionId falls back to
        // -1 when it is absent.
        parametersOf(navController.getBackStackEntry("welmetia/{promotionId}").arguments!!.getLong("promotionId"))
    }
}

/**
 * Navigates twice in a row: the graph opens on its detail screen, and then the options sheet is
 * pushed above it.
 */
fun NavController.navigateToPromotionDetail(promotionId: Long) {
    navigate(MainPromotion(promotionId).route)
    navigate(MoreOptionsBottomSheet(editingOptionsOnly = false).route, ::navigateOptions)
}

private fun navigateOptions(navOptionsBuilder: NavOptionsBuilder) {
    // A non-inclusive popUpTo clears anything above the detail screen before the sheet is added,
    // so the detail screen stays beneath it.
    navOptionsBuilder.popUpTo(DetailScreen.route) {
        inclusive = false
    }
}
