package preorder.presentation

import androidx.compose.runtime.Composable

// The pre-order showcase sheet and dialogs in the call forms that the product editor's graph uses.

@Composable
fun bottomSheetContent(goBack: () -> Unit) = bottomSheetContent(onConfirm = goBack)

@Composable
fun showConfirmChangingPreorderShippingPeriodDialog(goBack: () -> Unit, confirm: () -> Unit) =
    ConfirmChangingPreorderShippingPeriodDialogContent(onCancel = goBack, onConfirm = confirm)

@Composable
fun showCannotEnablePreorderDialog(goBack: () -> Unit) = CannotEnablePreorderDueToInvalidShippingMethodsDialogContent(onConfirm = goBack)

// The untrusted-shop dialog as the pre-order wizard's graph calls it.

@Composable
fun showUntrustedShopCannotModifyPreorderInfoDialog(onConfirm: () -> Unit) = UntrustedShopCannotModifyPreorderInfoDialogContent(onConfirm = onConfirm)
