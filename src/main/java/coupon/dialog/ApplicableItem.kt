/*
 * Builds the content of a dialog that confirms deleting an applicable item. The title and message
 * are picked from the coupon's discount target. Below them sit a full-width, danger-coloured
 * delete button and an outlined cancel button. The composable keeps no state; it only forwards
 * clicks to onConfirm and onCancel, so closing the dialog is up to the caller.
 */
package coupon.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.campaigns.StringRes
import app.ui.component.Button
import app.ui.component.ButtonDefaults
import app.ui.component.CallToActionDialogContent
import app.ui.component.OutlinedButton
import com.linecorp.renvizo.core.model.coupon.Coupon
import androidx.compose.material.Text

@Composable
fun ConfirmDeleteApplicableItemDialogContent(
    discountTarget: Coupon.DiscountTarget,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied only to the outer dialog content; each button sets its own
    // full width.
    CallToActionDialogContent(
        modifier = modifier,
        title = {
            Text(
                stringResource(
                    when (discountTarget) {
                        // Because this `when` is an expression with no else branch, it must cover
                        // every DiscountTarget, so adding a target fails compilation until a title
                        // is mapped here.
                        Coupon.DiscountTarget.Shipping -> StringRes.deleteShippingItemTitle
                        Coupon.DiscountTarget.Product -> StringRes.deleteProductItemTitle
                    },
                ),
            )
        },
        body = {
            Text(
                stringResource(
                    when (discountTarget) {
                        // Mirrors the title's target mapping, so each target gets a matching title
                        // and message.
                        Coupon.DiscountTarget.Shipping -> StringRes.deleteShippingItemMessage
                        Coupon.DiscountTarget.Product -> StringRes.deleteProductItemMessage
                    },
                ),
            )
        },
        cta = {
            Button(
                onClick = onConfirm,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.defaultDangerButtonColors(),
            ) {
                Text(stringResource(StringRes.deleteButton))
            }
            CtaSpacer()
            OutlinedButton(
                onClick = onCancel,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(StringRes.cancel))
            }
        },
    )
}
