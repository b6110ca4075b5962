/*
 * Supplies the bodies of four single-button coupon error dialogs: a shop's coupon limit exceeded
 * or too many overlapping periods, an edit attempted on an active coupon, and an empty product or
 * shipping-method applicability choice. Each composable passes a fixed headline and explanation to
 * CallToActionDialogContent, plus one button whose click calls onConfirm, so acknowledging is the
 * only action offered. Here onConfirm is the last parameter, so callers can pass it as a trailing
 * lambda. None of them holds state; closing the dialog and reacting to the error are left to the
 * caller.
 */
package coupon.dialog

import androidx.compose.foundation.layout.h
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.Button
import app.ui.component.CallToActionDialogContent

/**
 * One dialog covers two failures, the shop's coupon limit and overlapping coupons; for either, the
 * body sends the user back to the coupon period.
 */
@Composable
internal fun CouponInShopExceededLimitOrTooManyOverlapErrorDialogContent(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit,
) {
    CallToActionDialogContent(
        modifier = modifier,
        headlineText = {
            Text(
                text = pluralString(
                    singularText = "You have exceeded the maximum coupons in this shop!",
                    pluralText = "You have exceeded the maximum coupons in this shop!",
                    count = 1,
                )
            )
        },
        bodyText = {
            Text(
                text = "Please review the coupon period and try again.",
            )
        },
    ) {
        // No cancel button is given, so the button's only path out is onConfirm.
        Button(
            onClick = onConfirm,
            modifier = Modifier.h(),
        ) {
            Text(
                text = "I understand",
            )
        }
    }
}

/**
 * Unlike PauseBeforeEditingDialogContent, this dialog tells the user to pause first but offers no
 * pause action, only an acknowledgement.
 */
@Composable
internal fun EditingWhileActiveErrorDialogContent(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit,
) {
    CallToActionDialogContent(
        modifier = modifier,
        headlineText = {
            Text(
                text = pluralString(
                    singularText = "Cannot edit active coupons!",
                    pluralText = "Cannot edit active coupons!",
                    count = 1,
                )
            )
        },
        bodyText = {
            Text(
                text = "Pause the coupon before editing.",
            )
        },
    ) {
        Button(
            onClick = onConfirm,
            modifier = Modifier.h(),
        ) {
            Text(
                text = "Okay",
            )
        }
    }
}

/**
 * Shown for an empty applicability choice; the headline allows a product or a scope, while the
 * body mentions only products.
 */
@Composable
internal fun InternalApplicableProductsErrorDialogContent(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit,
) {
    CallToActionDialogContent(
        modifier = modifier,
        headlineText = {
            Text(
                text = pluralString(
                    singularText = "Choose at least one product or scope for applicability!",
                    pluralText = "Choose at least one product or scope for applicability!",
                    count = 1,
                )
            )
        },
        bodyText = {
            Text(
                text = "Select the products this coupon applies to.",
            )
        },
    ) {
        Button(
            onClick = onConfirm,
            modifier = Modifier.h(),
        ) {
            Text(
                text = "Okay",
            )
        }
    }
}

/**
 * Same layout as the product dialog, for an empty shipping-method choice; only the texts differ,
 * so a layout change to one should be matched in the other.
 */
@Composable
internal fun InternalApplicableShippingMethodsErrorDialogContent(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit,
) {
    CallToActionDialogContent(
        modifier = modifier,
        headlineText = {
            Text(
                text = pluralString(
                    singularText = "Choose at least one shipping method for applicability!",
                    pluralText = "Choose at least one shipping method for applicability!",
                    count = 1,
                )
            )
        },
        bodyText = {
            Text(
                text = "Select the shipping methods this coupon applies to.",
            )
        },
    ) {
        Button(
            onClick = onConfirm,
            modifier = Modifier.h(),
        ) {
            Text(
                text = "Okay",
            )
        }
    }
}
