package errordialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ui.component.CtaColumnScope

/** The kit's call-to-action dialog with its title and text under the names headline and supportingText. */
@Composable
internal fun CallToActionDialogContent(
    modifier: Modifier = Modifier,
    headline: @Composable () -> Unit,
    supportingText: @Composable () -> Unit,
    cta: @Composable CtaColumnScope.() -> Unit,
) = app.ui.component.CallToActionDialogContent(title = headline, message = supportingText, modifier = modifier, cta = cta)

/** The kit's buttons with their label under the name text, and the gap between two call-to-action buttons. */
@Composable
internal fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: androidx.compose.material.ButtonColors = app.ui.component.ButtonDefaults.defaultPrimaryButtonColors(),
    text: @Composable app.ui.component.ButtonRowScope.() -> Unit,
) = app.ui.component.Button(onClick, modifier, colors = colors, content = text)

@Composable
internal fun OutlinedButton(onClick: () -> Unit, modifier: Modifier = Modifier, text: @Composable app.ui.component.ButtonRowScope.() -> Unit) =
    app.ui.component.OutlinedButton(onClick, modifier, content = text)

@Composable
internal fun CtaColumnScope.ButtonSpacer() = CtaSpacer()

// The product error dialogs as the listing's and the editor's graphs call them: the dialog and its one button, which
// closes it (ErrorDialogContentKt's decompiled forms, their modifiers left to the default).
@Composable internal fun noProductForBulkEditingDialogContent(onNegative: () -> Unit) = NoProductForBulkEditingDialogContent(null, onNegative, currentComposer, 0, 1)
@Composable internal fun prohibitedProductNotAllowedForEditingDialogContent(onNegative: () -> Unit) = ProhibitedProductNotAllowedForEditingDialogContent(null, onNegative, currentComposer, 0, 1)
@Composable internal fun untrustedShopCannotModifyPreorderProductDialogContent(onNegative: () -> Unit) = UntrustedShopCannotModifyPreorderProductDialogContent(null, onNegative, currentComposer, 0, 1)
@Composable internal fun overdueProductNotAllowedToBeVisibleDialogContent(onNegative: () -> Unit) = OverdueProductNotAllowedToBeVisibleDialogContent(null, onNegative, currentComposer, 0, 1)
/** The editor's form that failed to load: the product-not-loaded dialog. */
@Composable internal fun ErrorDialogContent(onCloseClick: () -> Unit) = ProductFetchFailureDialogContent(null, onCloseClick, currentComposer, 0, 1)

// The editor's, whose decompiled forms take the button's action first.
@Composable internal fun promotionInProgressDialogContent(onClose: () -> Unit) = PromotionInProgressDialogContent(onClose, null, currentComposer, 0, 2)
@Composable internal fun totalProductSkuExceedsDialogContent(onClose: () -> Unit) = TotalProductSkuExceedsDialogContent(onClose, null, currentComposer, 0, 2)

/** The generic error dialog as the MyPayment form's effects call it. */
@Composable
fun GenericErrorDialogContent(onDismiss: () -> Unit) = dialog2.GenericErrorDialogContent(onConfirm = onDismiss)

/** The MyPayment form refused to a member who is not the shop's admin: the not-admin dialog. */
@Composable
fun UnauthorizedUpdateDialogContent(onDismiss: () -> Unit) = dialog2.UnauthorizedNotAdminDialogContent(onConfirm = onDismiss)
