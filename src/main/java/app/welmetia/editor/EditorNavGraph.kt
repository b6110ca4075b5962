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
import dialog.ProductAlreadyInPromotionConflictErrorDialogContent
import dialog.PromotionTimeSlotConflictErrorDialogContent
import dialog.WelmeTiaPromotionFetchFailureDialogContent
import discount.includeDiscountFormRoutes
import app.form.FormState
import app.welmetia.EditorRoute
import app.welmetia.PromotionFetchingFailedDialog
import app.welmetia.WelmeTiaRoute
import routes.isEditorRoute
import screen.screenNameOf
import tracking.getTrackerLocal
import app.welmetia.viewmodel.WelmeTiaEditorViewModel

@Suppress("ComposableNaming")
@SuppressLint("ComposableNaming")
@Composable
fun ConfirmLeaveEditorBackHandler(
    formState: FormState,
    navController: NavController,
    onFinish: () -> Unit = {}
): () -> Unit {
    // The form is kept in a State so that the back handler and the returned lambda read the latest
    // form when they run, not the one from the first composition.
    val formStateState = rememberUpdatedState(formState)
    BackHandler { exit(onFinish, navController, formStateState) }
    return { exit(onFinish, navController, formStateState) }
}

private fun exit(onFinish: () -> Unit, navController: NavController, formState: State<FormState>) {
    // onFinish always runs first, even when the confirm dialog is shown instead of leaving.
    onFinish()
    val currentEntry = navController.currentBackStackEntry
    val onCurrentEditorPath = currentEntry != null && isEditorRoute(currentEntry)
    // Unsaved changes open the confirm dialog instead of popping, unless the current entry is an
    // editor route.
    if (!onCurrentEditorPath && formState.value.hasChanges()) {
        navController.navigate(EditorRoute.ConfirmLeaveDialog.route)
        return
    }

    val didPopup = navController.popBackStack()
    // popBackStack returns false when nothing could be popped. In that case the main screen is
    // opened and the whole editor graph is removed from the stack.
    if (!didPopup) {
        navController.navigate(WelmeTiaRoute.MainRoute().route) {
            popUpTo("welmetia/{promotionId}/editor?duplication={duplication}") { inclusive = true }
        }
    }
}

@Composable
fun provideEditorViewModel(editorBackStack: NavBackStackEntry, navController: NavController) =
    editorBackStack.getEditorViewModel(navController)

fun NavGraphBuilder.includeWelmeTiaPromotionsEditorRoutes(navController: NavController) {
    navigation(
        startDestination = EditorRoute.InfoStep.route,
        route = "welmetia/{promotionId}/editor?duplication={duplication}",
        arguments = listOf(
            navArgument("promotionId") {
                type = NavType.LongType
                // -1 marks a promotion id that was not supplied.
                defaultValue = -1L
                nullable = false
            },
            navArgument("duplication") {
                // Unlike promotionId, this argument has no default value.
                type = NavType.BoolType
                nullable = false
            },
        ),
    ) {
        includeInfoFormRoutes(navController) { entry -> provideEditorViewModel(entry, navController) }
        includeProductFormRoutes(navController) { entry -> provideEditorViewModel(entry, navController) }
        includeDiscountFormRoutes(navController) { entry -> provideEditorViewModel(entry, navController) }

        composable(EditorRoute.ConfirmLeaveDialog.route) {
            val tracker = getTrackerLocal().current
            // Confirm drops the whole editor graph and loses unsaved changes. Cancel pops only
            // this dialog. Events are tracked only when both a tracker and a screen name exist.
            LeaveWithoutSaveDialogContent(
                onConfirm = {
                    if (tracker != null) {
                        screenNameOf(navController)?.let { tracker.track(AnalyticsEvent.of(it, "confirm_exit")) }
                    }
                    navController.popBackStack("welmetia/{promotionId}/editor?duplication={duplication}", inclusive = true)
                },
                onCancel = {
                    if (tracker != null) {
                        screenNameOf(navController)?.let { tracker.track(AnalyticsEvent.of(it, "cancel_exit")) }
                    }
                    navController.popBackStack()
                },
            )
        }

        composable(PromotionFetchingFailedDialog.route) {
            // Dismissing returns to the list route and keeps it on the stack.
            WelmeTiaPromotionFetchFailureDialogContent(
                onDismissRequest = { navController.popBackStack(route = "wowitems?tab={type}", inclusive = false) },
            )
        }

        composable(EditorRoute.ProductAlreadyInPromotionConflictErrorDialog.route) {
            ProductAlreadyInPromotionConflictErrorDialogContent(
                onDismissRequest = { navController.popBackStack() },
            )
        }

        composable(EditorRoute.PromotionTimeSlotConflictErrorDialog.route) {
            PromotionTimeSlotConflictErrorDialogContent(
                onDismissRequest = { navController.popBackStack() },
            )
        }
    }
}

// The view model is scoped to the editor graph's entry so all editor steps share it.
@Composable
private fun NavBackStackEntry.getEditorViewModel(navController: NavController): WelmeTiaEditorViewModel {
    // Every step resolves the view model from the graph entry, so all steps share one instance.
    // The lookup is cached per step entry.
    val editorEntry = remember(this) {
        navController.getBackStackEntry("welmetia/{promotionId}/editor?duplication={duplication}")
    }
    val parameters: () -> ge0.a_2 = {
        val entry = try {
            // This is looked up again on every call. A NullPointerException is treated as a
            // missing entry, which gives a null id and no duplication. An id of -1 also becomes
            // null.
            navController.getBackStackEntry("welmetia/{promotionId}/editor?duplication={duplication}")
        } catch (e: NullPointerException) {
            null
        }
        val isDuplication = entry?.arguments?.getBoolean("duplication") ?: false
        val promotionId = entry?.arguments?.getLong("promotionId")
        ge0.b_2.b(promotionId.takeUnless { it == -1L }, isDuplication)
    }
    val defaultExtras = td0.a_2.a(editorEntry, currentComposer, 8)
    val scope = be0.b_2.a.get().d().b()
    // The graph entry's arguments build the extras when present; otherwise the default extras are
    // used.
    val extras = editorEntry.arguments?.let { vd0.a_2.a(it, editorEntry) } ?: defaultExtras
    return ud0.a_2.b(
        WelmeTiaEditorViewModel::class,
        editorEntry.viewModelStore,
        null,
        extras,
        null,
        scope,
        parameters,
    ) as WelmeTiaEditorViewModel
}
