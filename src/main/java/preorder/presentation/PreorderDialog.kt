/*
 * Supplies three preorder dialog bodies, each built on CallToActionDialogContent, which takes
 * description and CTA text as composable slots plus a trailing block of buttons. Every text slot
 * is filled from a lambda returned by DialogComposableSingletons, so these functions only wire the
 * caller's callbacks to buttons.
 */
package preorder.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.Button
import app.ui.component.CallToActionDialogContent
import designsystem.OutlinedButton

/**
 * Only one button is shown, so onConfirm is the sole callback; modifier styles the outer content,
 * while the button always fills the width.
 */
@Composable
fun CannotEnablePreorderDueToInvalidShippingMethodsDialogContent(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit,
) {
    CallToActionDialogContent(
        modifier = modifier,
        description = DialogComposableSingletons.getLambda6(),
        ctaText = DialogComposableSingletons.getLambda7(),
    ) {
        Button(
            onClick = onConfirm,
            modifier = Modifier.fillMaxWidth(),
            text = DialogComposableSingletons.getLambda8(),
        )
    }
}

@Composable
fun ConfirmChangingPreorderShippingPeriodDialogContent(
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Two stacked full-width buttons: the filled one calls onConfirm and the outlined one calls
    // onCancel, with CtaSpacer between them.
    CallToActionDialogContent(
        modifier = modifier,
        description = DialogComposableSingletons.getLambda1(),
        ctaText = DialogComposableSingletons.getLambda3(),
    ) {
        Button(
            onClick = onConfirm,
            modifier = Modifier.fillMaxWidth(),
            text = DialogComposableSingletons.getLambda4(),
        )
        CtaSpacer()
        OutlinedButton(
            onClick = onCancel,
            modifier = Modifier.fillMaxWidth(),
            text = DialogComposableSingletons.getLambda5(),
        )
    }
}

/**
 * Same shape as the invalid shipping methods dialog, but the button text comes from getLambda2, so
 * the slot numbers do not follow dialog order.
 */
@Composable
fun UntrustedShopCannotModifyPreorderInfoDialogContent(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit,
) {
    CallToActionDialogContent(
        modifier = modifier,
        description = DialogComposableSingletons.getLambda9(),
        ctaText = DialogComposableSingletons.getLambda10(),
    ) {
        Button(
            onClick = onConfirm,
            modifier = Modifier.fillMaxWidth(),
            text = DialogComposableSingletons.getLambda2(),
        )
    }
}
