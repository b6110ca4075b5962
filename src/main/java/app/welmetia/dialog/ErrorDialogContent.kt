/*
 * Provides three single-button error dialogs that share one layout: CallToActionDialogContent with
 * a title, a description and one full-width Button that calls onConfirm when clicked. They differ
 * only in the ErrorDialogSingletons title, description and label they read, covering a product
 * already in a promotion, a promotion time-slot conflict, and a failed promotion fetch. Here
 * onConfirm comes last in each signature, so callers can pass it as a trailing lambda.
 */
package app.welmetia.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.Button
import app.ui.component.CallToActionDialogContent

@Composable
fun ProductAlreadyInPromotionConflictErrorDialogContent(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit
) {
    CallToActionDialogContent(
        modifier,
        title = ErrorDialogSingletons.productInPromotionTitle,
        description = ErrorDialogSingletons.productInPromotionDescription
    ) {
        // No colors argument is passed, so this button uses the Button defaults rather than the
        // danger colors of the delete dialog.
        Button(
            onConfirm,
            Modifier.fillMaxWidth(),
            content = ErrorDialogSingletons.productInPromotionButtonContent
        )
    }
}

@Composable
fun PromotionTimeSlotConflictErrorDialogContent(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit
) {
    CallToActionDialogContent(
        modifier,
        title = ErrorDialogSingletons.timeSlotConflictTitle,
        description = ErrorDialogSingletons.timeSlotConflictDescription
    ) {
        Button(
            onConfirm,
            Modifier.fillMaxWidth(),
            content = ErrorDialogSingletons.timeSlotConflictButtonContent
        )
    }
}

@Composable
fun WelmeTiaPromotionFetchFailureDialogContent(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit
) {
    CallToActionDialogContent(
        modifier,
        title = ErrorDialogSingletons.fetchFailureTitle,
        description = ErrorDialogSingletons.fetchFailureDescription
    ) {
        Button(
            onConfirm,
            Modifier.fillMaxWidth(),
            content = ErrorDialogSingletons.fetchFailureButtonContent
        )
    }
}
