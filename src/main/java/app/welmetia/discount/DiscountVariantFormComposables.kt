/*
 * Holds ten composable lambdas as values in one object. Each one draws a single fixed piece of the
 * discount variant form: three button labels, an untitled-for-screen-readers icon, an empty
 * trailing slot, a field label with a required marker, and title, message, confirm and dismiss
 * texts. Since they are vals, each lambda is built once and the same instance is handed to any
 * slot that takes it. All text comes from string resources, so it follows the active locale.
 */
package app.welmetia.discount

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.ui.component.ButtonRowScope
import app.ui.iconTintColor
import app.ui.requiredMarkColor
import app.welmetia.R
import product.listing.ui.ProductListItemTrailingScope

object DiscountVariantFormComposables {
    /**
     * The ButtonRowScope receiver means these three labels can only be passed to slots that supply
     * that scope, not to plain content slots.
     */
    val lambda1: @Composable ButtonRowScope.() -> Unit = {
        Text(stringResource(R.string.discount_variant_first_button))
    }

    val lambda2: @Composable ButtonRowScope.() -> Unit = {
        Text(stringResource(R.string.discount_variant_second_button))
    }

    val lambda3: @Composable ButtonRowScope.() -> Unit = {
        Text(stringResource(R.string.discount_variant_third_button))
    }

    /**
     * A null contentDescription makes accessibility services skip the icon. The tint comes from
     * the shared iconTintColor, not from the drawable.
     */
    val lambda4: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.discount_variant_icon),
            contentDescription = null,
            tint = iconTintColor
        )
    }

    // Empty details slot.
    val lambda5: @Composable ProductListItemTrailingScope.() -> Unit = {
    }

    // Field label followed by a coloured "*" marker.
    val lambda6: @Composable () -> Unit = {
        Text(
            buildAnnotatedString {
                // The label is appended before the marker, so the asterisk always trails the text
                // in the same Text.
                append(stringResource(R.string.discount_variant_field_label))
                // withStyle limits requiredMarkColor to the appended "*", so the label keeps the
                // default text colour.
                withStyle(SpanStyle(color = requiredMarkColor)) {
                    append("*")
                }
            }
        )
    }

    val lambda7: @Composable () -> Unit = {
        Text(stringResource(R.string.discount_variant_title))
    }

    val lambda8: @Composable () -> Unit = {
        Text(stringResource(R.string.discount_variant_message))
    }

    val lambda9: @Composable () -> Unit = {
        Text(stringResource(R.string.discount_variant_confirm))
    }

    val lambda10: @Composable () -> Unit = {
        Text(stringResource(R.string.discount_variant_dismiss))
    }
}
