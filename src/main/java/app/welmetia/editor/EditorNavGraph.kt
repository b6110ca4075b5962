/*
 * Builds the nested navigation graph for the promotion editor, with its info, product and discount
 * step routes plus the leave-confirmation and error dialogs. Each step builder receives a lambda
 * that resolves the view model from the editor graph's back stack entry, so all steps share one
 * instance. The graph route carries a promotion id and a duplication flag, which the view model
 * factory reads back as Koin parameters.
 */
package app.welmetia.editor

import analytics.AnalyticsEvent
import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import app.ui.component.LeaveWithoutSaveDialogContent
import app.welmetia.dialog.ProductAlreadyInPromotionConflictErrorDialogContent
import app.welmetia.dialog.PromotionTimeSlotConflictErrorDialogContent
import app.welmetia.dialog.WelmeTiaPromotionFetchFailureDialogContent
import discount.includeDiscountFormRoutes
import app.form.FormState
import app.welmetia.EditorRoute
import app.welmetia.PromotionFetchingFailedDialog
import app.welmetia.WelmeTiaRoute
import app.welmetia.isEditorRoute
import app.welmetia.tracking.screenName
import app.tracking.compose.getTrackerLocal
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import app.welmetia.viewmodel.WelmeTiaEditorViewModel

/**
 * Public entry point for the step builders, which cannot reach the private extension below.
 */
@Composable
fun provideEditorViewModel(editorBackStack: NavBackStackEntry, navController: NavController) =
    editorBackStack.getEditorViewModel(navController)

fun NavGraphBuilder.includeWelmeTiaPromotionsEditorRoutes(navController: NavController) {
    navigation(
        startDestination = EditorRoute.InfoStep.route,
        route = "welmetia/{promotionId}/editor?duplication={duplication}",
        arguments = listOf(
            navArgument("promotionId") {
                // The default of -1 marks that no id was passed, and the view model parameters
                // later turn it into null.
                type = NavType.LongType
                defaultValue = -1L
                nullable = false
            },
            navArgument("duplication") {
                type = NavType.BoolType
                nullable = false
            },
        ),
    ) {
        // Each step builder gets the same factory, so a step entry always resolves the view model
        // owned by the enclosing graph entry.
        includeInfoFormRoutes(navController) { entry: NavBackStackEntry -> provideEditorViewModel(entry, navController) }
        includeProductFormRoutes(navController) { entry: NavBackStackEntry -> provideEditorViewModel(entry, navController) }
        includeDiscountFormRoutes(navController) { entry: NavBackStackEntry -> provideEditorViewModel(entry, navController) }

        // Confirming pops the whole editor graph inclusively, which removes every step and clears
        // the view model scoped to the graph entry. Cancelling pops only this dialog and returns
        // to the step.
        composable(EditorRoute.ConfirmLeaveDialog.route) {
            val tracker = getTrackerLocal().current
            LeaveWithoutSaveDialogContent(
                onConfirmLeave = {
                    if (tracker != null) {
                        // Tracking is skipped when no tracker is provided or the current screen
                        // has no name, but navigation still happens.
                        navController.screenName?.let { tracker.track(AnalyticsEvent.of(it, "confirm_exit")) }
                    }
                    navController.popBackStack("welmetia/{promotionId}/editor?duplication={duplication}", inclusive = true)
                },
                onCancel = {
                    if (tracker != null) {
                        navController.screenName?.let { tracker.track(AnalyticsEvent.of(it, "cancel_exit")) }
                    }
                    navController.popBackStack()
                },
            )
        }

        // Pops back to the items list route non-inclusively, so that list screen ends up on top
        // and the editor graph is gone.
        composable(PromotionFetchingFailedDialog.route) {
            WelmeTiaPromotionFetchFailureDialogContent(
                onConfirm = { navController.popBackStack(route = "wowitems?tab={type}", inclusive = false) },
            )
        }

        // This dialog and the time slot conflict dialog below only dismiss themselves, leaving the
        // user on the editor step underneath.
        composable(EditorRoute.ProductAlreadyInPromotionConflictErrorDialog.route) {
            ProductAlreadyInPromotionConflictErrorDialogContent(
                onConfirm = { navController.popBackStack() },
            )
        }

        composable(EditorRoute.PromotionTimeSlotConflictErrorDialog.route) {
            PromotionTimeSlotConflictErrorDialogContent(
                onConfirm = { navController.popBackStack() },
            )
        }
    }
}

// The view model is scoped to the editor graph's entry so all editor steps share it.
@Composable
private fun NavBackStackEntry.getEditorViewModel(navController: NavController): WelmeTiaEditorViewModel {
    // Keyed on the calling entry, so the graph entry is looked up once per step rather than on
    // every recomposition.
    val editorEntry = remember(this) {
        navController.getBackStackEntry("welmetia/{promotionId}/editor?duplication={duplication}")
    }
    // Koin calls this when it creates the view model, so the arguments are read from the back
    // stack at that moment.
    val parameters: () -> org.koin.core.parameter.ParametersHolder = {
        val entry = try {
            navController.getBackStackEntry("welmetia/{promotionId}/editor?duplication={duplication}")
        } catch (e: NullPointerException) {
            null
        }
        val isDuplication = entry?.arguments?.getBoolean("duplication") ?: false
        val promotionId = entry?.arguments?.getLong("promotionId")
        parametersOf(promotionId.takeUnless { it == -1L }, isDuplication)
    }
    // Using the graph entry as the owner makes the view model live as long as the editor graph
    // stays on the back stack.
    return koinViewModel(viewModelStoreOwner = editorEntry, parameters = parameters)
}
