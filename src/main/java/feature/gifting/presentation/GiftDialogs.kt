/*
 * Five composables draw the bodies of dialogs shown when a gift status or gift option change is
 * refused. Four of them pass a title, a message and one full-width button to
 * CallToActionDialogContent, and the button calls the caller's onConfirm. The inactive-payment
 * case instead gives one message, plus confirm and dismiss callbacks, to RequiredDialogContent.
 * None of them holds state: text is read from string resources during composition, and the caller
 * decides through the callbacks when the dialog closes.
 */
package feature.gifting.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.component.Button
import app.ui.component.CallToActionDialogContent
import feature.gifting.R
import mypayment.dialog.RequiredDialogContent

/**
 * The label comes from a servicecheck string rather than the shared ok string the other
 * single-button bodies use; onConfirm is the only callback, so there is no separate dismiss
 * action.
 */
@Composable
internal fun GiftStatusChangeNotAllowedDueToTermsNotAcceptedDialogContent(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit,
) {
    // The caller's modifier goes only to the outer content; the button builds its own fillMaxWidth
    // modifier, so it spans the width whatever modifier is passed.
    CallToActionDialogContent(
        modifier = modifier,
        title = {
            Text(stringResource(R.string.popup_txt_indefinitegifting_title1))
        },
        content = {
            Text(stringResource(R.string.popup_txt_indefinitegifting_content1))
        },
        actionContent = {
            Button(
                onClick = onConfirm,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(R.string.popup_txt_indefinitegifting_servicecheck))
            }
        },
    )
}

/**
 * Same layout as above, with an ok button for a pending payment state.
 */
@Composable
internal fun GiftStatusChangeNotAllowedDueToPendingMyPaymentDialogContent(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit,
) {
    CallToActionDialogContent(
        modifier = modifier,
        title = {
            Text(stringResource(R.string.myngs_txt_indefinitegifting_title3))
        },
        content = {
            Text(stringResource(R.string.myngs_txt_indefinitegifting_content3))
        },
        actionContent = {
            Button(
                onClick = onConfirm,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(R.string.ok))
            }
        },
    )
}

/**
 * Unlike the others, this takes both callbacks as required parameters and puts modifier last.
 */
@Composable
internal fun GiftStatusChangeNotAllowedDueToInactiveMyPaymentDialogContent(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The arguments are positional, so their order must match RequiredDialogContent's parameter
    // list; swapping the two callbacks would still compile.
    RequiredDialogContent(
        stringResource(R.string.myngs_txt_indefinitegifting_content4),
        onDismiss,
        modifier,
        onConfirm,
    )
}

/**
 * An ok-only body for when no non-cash-on-delivery shipment can take the change.
 */
@Composable
internal fun GiftOptionIneligibleToModifyDueToNoNonCashOnDeliveryShipmentDialogContent(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit,
) {
    CallToActionDialogContent(
        modifier = modifier,
        title = {
            Text(stringResource(R.string.myngs_txt_indefinitegifting_title5))
        },
        content = {
            Text(stringResource(R.string.myngs_txt_indefinitegifting_content5))
        },
        actionContent = {
            Button(
                onClick = onConfirm,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(R.string.ok))
            }
        },
    )
}

/**
 * An ok-only body for an invalid gift option.
 */
@Composable
internal fun GiftOptionIneligibleToModifyDueToInvalidGiftOptionDialogContent(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit,
) {
    CallToActionDialogContent(
        modifier = modifier,
        title = {
            Text(stringResource(R.string.myngs_txt_indefinitegifting_title6))
        },
        content = {
            Text(stringResource(R.string.myngs_txt_indefinitegifting_content6))
        },
        actionContent = {
            Button(
                onClick = onConfirm,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(R.string.ok))
            }
        },
    )
}
