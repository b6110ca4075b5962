/*
 * Keeps each dialog slot as a stored lambda, so a dialog content reads the same instance on every
 * composition. Each lambda calls its holder's matching Composables function with the current
 * composer and 0 as the last argument.
 */
package app.welmetia.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.component.ButtonRowScope

// The dialogs' shared slot contents under the names that the dialog contents read them by, as
// composable slots that run the decompiled lambdas with the current composer.

object ConfirmDeleteDialogSingletons {
    val title: @Composable () -> Unit = { ConfirmDeleteDialogComposables.firstTextLambda(currentComposer, 0) }
    val description: @Composable () -> Unit = { ConfirmDeleteDialogComposables.secondTextLambda(currentComposer, 0) }
    /**
     * Button slots pass their ButtonRowScope receiver on as this, so the label is laid out inside
     * the button's row.
     */
    val confirmButtonContent: @Composable ButtonRowScope.() -> Unit = { ConfirmDeleteDialogComposables.buttonLambda(this, currentComposer, 0) }
    val cancelButtonContent: @Composable ButtonRowScope.() -> Unit = { ConfirmDeleteDialogComposables.outlinedButtonLambda(this, currentComposer, 0) }
}

/**
 * Holds three error cases, each with a title, a description and a button content: fetch failure,
 * product already in a promotion, and time slot conflict.
 */
object ErrorDialogSingletons {
    val fetchFailureTitle: @Composable () -> Unit = { ErrorDialogComposables.errorTitleLambda(currentComposer, 0) }
    val fetchFailureDescription: @Composable () -> Unit = { ErrorDialogComposables.errorMessageLambda(currentComposer, 0) }
    val fetchFailureButtonContent: @Composable ButtonRowScope.() -> Unit = { ErrorDialogComposables.errorButtonLambda(this, currentComposer, 0) }
    val productInPromotionTitle: @Composable () -> Unit = { ErrorDialogComposables.errorLabelLambda4(currentComposer, 0) }
    val productInPromotionDescription: @Composable () -> Unit = { ErrorDialogComposables.errorLabelLambda5(currentComposer, 0) }
    val productInPromotionButtonContent: @Composable ButtonRowScope.() -> Unit = { ErrorDialogComposables.errorButtonLambda2(this, currentComposer, 0) }
    val timeSlotConflictTitle: @Composable () -> Unit = { ErrorDialogComposables.errorLabelLambda7(currentComposer, 0) }
    val timeSlotConflictDescription: @Composable () -> Unit = { ErrorDialogComposables.errorLabelLambda8(currentComposer, 0) }
    val timeSlotConflictButtonContent: @Composable ButtonRowScope.() -> Unit = { ErrorDialogComposables.errorButtonLambda9(this, currentComposer, 0) }
}
