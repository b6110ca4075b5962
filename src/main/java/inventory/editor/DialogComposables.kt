/*
 * Groups the dialog composables in one object: lambda1 to lambda4 point at the max-stock title,
 * message, cancel and confirm parts, while lambda5 to lambda7 point at the business-hours title
 * and its two buttons.
 */
package inventory.editor

import androidx.compose.runtime.Composable
import app.ui.component.ButtonRowScope

object DialogComposables {
    val lambda1: @Composable () -> Unit = MaxStockDialogTitleLambda

    val lambda2: @Composable () -> Unit = MaxStockDialogMessageLambda

    val lambda3: @Composable ButtonRowScope.() -> Unit = MaxStockDialogCancelLambda

    val lambda4: @Composable ButtonRowScope.() -> Unit = MaxStockDialogConfirmLambda

    val lambda5: @Composable () -> Unit = BusinessHoursDialogTitleLambda

    val lambda6: @Composable ButtonRowScope.() -> Unit = BusinessHoursDialogBackToModalLambda

    val lambda7: @Composable ButtonRowScope.() -> Unit = BusinessHoursDialogConfirmLambda
}
