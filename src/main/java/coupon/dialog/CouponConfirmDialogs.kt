/*
 * Supplies the bodies of two yes/no coupon dialogs: one asks before deleting a coupon, the other
 * offers to pause an active coupon so it can be edited. Each composable passes a headline, a body
 * text and two buttons to CallToActionDialogContent. The filled button calls onConfirm, the
 * outlined button calls onCancel, and CtaSpacer sits between them. Neither composable keeps state,
 * so what confirming or cancelling does, and when the dialog closes, is up to the caller.
 */
package coupon.dialog

import androidx.compose.foundation.layout.h
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.Button
import app.ui.component.ButtonDefaults
import app.ui.component.CallToActionDialogContent
import app.ui.component.OutlinedButton

/**
 * Asks before a coupon is deleted; the count passed to pluralString is fixed at 1 rather than
 * taken from a parameter.
 */
@Composable
internal fun ConfirmDeleteCouponDialogContent(
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
) {
    CallToActionDialogContent(
        modifier = modifier,
        headlineText = {
            Text(
                text = pluralString(
                    singularText = "Delete coupon?",
                    pluralText = "Delete coupons?",
                    count = 1,
                )
            )
        },
        bodyText = {
            Text(
                text = "This action cannot be undone.",
            )
        },
    ) {
        // The destructive action uses ButtonDefaults' danger colours, unlike the confirm button in
        // the pause dialog, so it stands apart from Cancel.
        Button(
            onClick = onConfirm,
            modifier = Modifier.h(),
            colors = ButtonDefaults.defaultDangerButtonColors(),
        ) {
            Text(
                text = "Delete",
            )
        }
        CtaSpacer()
        OutlinedButton(
            onClick = onCancel,
            modifier = Modifier.h(),
        ) {
            Text(
                text = "Cancel",
            )
        }
    }
}

/**
 * Offers to pause an active coupon before editing; the label promises pausing, but any pausing or
 * navigation is whatever onConfirm does.
 */
@Composable
internal fun PauseBeforeEditingDialogContent(
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
) {
    CallToActionDialogContent(
        modifier = modifier,
        headlineText = {
            Text(
                text = pluralString(
                    singularText = "Coupon is active. Pause to edit?",
                    pluralText = "Coupon is active. Pause to edit?",
                    count = 1,
                )
            )
        },
        bodyText = {
            Text(
                text = "The coupon must be paused before it can be edited.",
            )
        },
    ) {
        Button(
            onClick = onConfirm,
            modifier = Modifier.h(),
        ) {
            Text(
                text = "Yes, pause and edit",
            )
        }
        CtaSpacer()
        // Choosing this changes nothing about the coupon here; only onCancel is invoked.
        OutlinedButton(
            onClick = onCancel,
            modifier = Modifier.h(),
        ) {
            Text(
                text = "No, keep active",
            )
        }
    }
}
