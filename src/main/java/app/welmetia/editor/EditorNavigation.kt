package app.welmetia.editor

import androidx.navigation.NavController
import app.welmetia.EditorRoute

// The editor's entries (moved here from EditorNavGraph.kt, which compiles only with all its steps), and the forms the
// detail's options open them in: the info step, the product step and the discount step of a promotion, and its duplicate.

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
