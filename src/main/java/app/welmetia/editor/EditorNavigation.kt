package app.welmetia.editor

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.navigation.NavController
import app.form.FormState
import app.welmetia.EditorRoute
import app.welmetia.WelmeTiaRoute
import app.welmetia.isEditorRoute

// The editor's entries (moved here from EditorNavGraph.kt, which compiles only with all its steps), and the forms the
// detail's options open them in: the info step, the product step and the discount step of a promotion, and its duplicate;
// and the steps' exit (back, or the confirmation of leaving unsaved changes).

fun NavController.navigateToEditor(promotionId: Long) {
    navigate(EditorRoute.EditPromotionRoute(promotionId).route)
}

fun NavController.navigateToEditorAndPopUp(promotionId: Long) {
    navigate(EditorRoute.PromotionEditorRoute(promotionId).route)
    // Popping up to the graph route, not inclusive, removes the info start step. The discount step
    // then sits directly on the graph entry with no earlier steps below it.
    navigate(EditorRoute.DiscountStep.route) {
        popUpTo("welmetia/{promotionId}/editor?duplication={duplication}") { inclusive = false }
    }
}

fun NavController.navigateToDuplicateEditor(promotionId: Long) {
    navigate(EditorRoute.PromotionEditorRoute(promotionId).route)
}

fun NavController.navigateToEditorReplacing(promotionId: Long) {
    navigate(EditorRoute.PromotionEditorRoute(promotionId).route)
    // This works like the discount jump, but leaves the product picker as the only step in the
    // graph.
    navigate(EditorRoute.ProductPickerStep.route) {
        popUpTo("welmetia/{promotionId}/editor?duplication={duplication}") { inclusive = false }
    }
}

fun NavController.navigateToEditInfo(promotionId: Long) = navigate(EditorRoute.PromotionEditorRoute(promotionId).route)

fun NavController.navigateToEditProducts(promotionId: Long) = navigateToEditorReplacing(promotionId)

fun NavController.navigateToEditDiscount(promotionId: Long) = navigateToEditorAndPopUp(promotionId)

fun NavController.navigateToDuplicate(promotionId: Long) =
    navigate(EditorRoute.PromotionEditorRoute(promotionId, isDuplicating = true).route)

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
    // The entry that back returns to: an earlier step of the editor, or the screen the editor was opened from.
    val currentEntry = navController.previousBackStackEntry
    val onCurrentEditorPath = currentEntry != null && currentEntry.isEditorRoute()
    // Unsaved changes open the confirm dialog instead of popping, unless back stays in the editor.
    if (!onCurrentEditorPath && formState.value.hasChanges()) {
        navController.navigate(EditorRoute.ConfirmLeaveDialog.route)
        return
    }

    val didPopup = navController.popBackStack()
    // popBackStack returns false when nothing could be popped. In that case the main screen is
    // opened and the whole editor graph is removed from the stack.
    if (!didPopup) {
        navController.navigate(WelmeTiaRoute.Main().route) {
            popUpTo("welmetia/{promotionId}/editor?duplication={duplication}") { inclusive = true }
        }
    }
}
