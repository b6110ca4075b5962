/*
 * Supplies fixed pieces of composable UI for a coupon editor form: section headers, field labels,
 * placeholder-like texts, unit suffixes and button contents. Each piece is a stored lambda in one
 * object, so every caller of a given value gets the same instance. None of the lambdas reads
 * parameters or mutable state. Their only inputs are string and icon resources and discount types.
 * Receiver types show where each slot fits: ButtonRowScope for buttons, RowScope and BoxScope for
 * row and box slots, and NavigableFormSectionIconScope for the section icon.
 */
package coupon.editor2

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import app.campaigns.IdRes
import app.campaigns.StringRes
import app.coupon.ui.getDiscountTypeFullName
import app.ui.appendMaskChar
import app.ui.component.ButtonRowScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import com.linecorp.renvizo.core.model.coupon.Coupon
import ui.form.NavigableFormSectionIconScope

/**
 * Values are plain vals, so each lambda is created once when the object is first used and is
 * shared by all uses after that.
 */
internal object MainEditorComposables {
    /**
     * Button content takes ButtonRowScope as its receiver, so it can only be placed inside that
     * button row. It shows only the resource text.
     */
    val `lambda-1`: @Composable ButtonRowScope.() -> Unit = {
        Text(stringResource(id = StringRes.nav_button_text))
    }
    /**
     * Kotlin's uppercase() uses the invariant locale, so the header casing is the same whatever
     * the device locale. The discount and settings headers use the same pattern.
     */
    val `lambda-2`: @Composable () -> Unit = {
        Text(
            text = stringResource(id = StringRes.coupon_info_header)
                .uppercase()
        )
    }
    val `lambda-3`: @Composable () -> Unit = {
        Text(
            text = buildAnnotatedString {
                append(stringResource(id = StringRes.coupon_name_label))
                // appendMaskChar runs inside the same buildAnnotatedString builder, so its output
                // follows the label text in one AnnotatedString. Every label built this way gets
                // that trailing addition, and the plain Text labels do not.
                appendMaskChar()
            }
        )
    }
    val `lambda-4`: @Composable () -> Unit = {
        Text(
            text = stringResource(id = StringRes.coupon_name_placeholder)
        )
    }
    val `lambda-5`: @Composable () -> Unit = {
        Text(
            text = stringResource(id = StringRes.coupon_image_title)
        )
    }

    // Empty icon slot of the form section.
    val `lambda-6`: @Composable NavigableFormSectionIconScope.() -> Unit = {
    }
    val `lambda-7`: @Composable () -> Unit = {
        Text(
            text = buildAnnotatedString {
                append(stringResource(id = StringRes.usage_period_label))
                appendMaskChar()
            }
        )
    }
    val `lambda-8`: @Composable () -> Unit = {
        Text(
            text = buildAnnotatedString {
                append(stringResource(id = StringRes.expiry_label))
                appendMaskChar()
            }
        )
    }
    val `lambda-9`: @Composable () -> Unit = {
        Text(
            text = stringResource(id = StringRes.description_placeholder)
        )
    }
    /**
     * contentDescription is null, so accessibility services skip the icon and the button is
     * announced by its text alone. The icon, spacer and text are laid out in that order within the
     * ButtonRowScope receiver.
     */
    val `lambda-10`: @Composable ButtonRowScope.() -> Unit = {
        Icon(
            painter = painterResource(id = IdRes.add_image_icon),
            contentDescription = null,
            modifier = withPadding16(Modifier)
        )
        leadingIconSpacer()
        Text(stringResource(id = StringRes.add_image_button))
    }
    val `lambda-11`: @Composable () -> Unit = {
        Text(
            text = stringResource(id = StringRes.discount_header)
                .uppercase()
        )
    }
    val `lambda-12`: @Composable () -> Unit = {
        Text(
            text = buildAnnotatedString {
                append(stringResource(id = StringRes.discount_type_label))
                appendMaskChar()
            }
        )
    }
    /**
     * Unlike the labels, this text comes from the Coupon discount type itself through
     * getDiscountTypeFullName, so changing that function changes this option's wording.
     */
    val `lambda-13`: @Composable RowScope.() -> Unit = {
        Text(
            text = Coupon.Discount.Type.FreeShipping.getDiscountTypeFullName()
        )
    }
    /**
     * Uses the same source as above but for the Fixed type, plus the appendMaskChar addition used
     * on the required labels.
     */
    val `lambda-14`: @Composable () -> Unit = {
        Text(
            text = buildAnnotatedString {
                append(Coupon.Discount.Type.Fixed.getDiscountTypeFullName())
                appendMaskChar()
            }
        )
    }
    /**
     * A literal "0" rather than a string resource, so it is shown unchanged in every locale. The
     * same holds for lambda-18 and lambda-27.
     */
    val `lambda-15`: @Composable () -> Unit = {
        Text(
            text = "0"
        )
    }
    /**
     * The ฿ sign is hardcoded in each BoxScope suffix (also lambda-22 and lambda-28), so the shown
     * currency does not follow the locale or any coupon setting.
     */
    val `lambda-16`: @Composable BoxScope.() -> Unit = {
        Text(
            text = "฿"
        )
    }
    val `lambda-17`: @Composable () -> Unit = {
        Text(
            text = buildAnnotatedString {
                append(stringResource(id = StringRes.discount_percentage_label))
                appendMaskChar()
            }
        )
    }
    val `lambda-18`: @Composable () -> Unit = {
        Text(
            text = "0"
        )
    }
    /**
     * This suffix is hardcoded English text. maxLines = 1 keeps it on a single line inside its box
     * instead of wrapping when space is narrow.
     */
    val `lambda-19`: @Composable BoxScope.() -> Unit = {
        Text(
            text = "% off",
            maxLines = 1
        )
    }
    val `lambda-20`: @Composable () -> Unit = {
        Text(
            text = stringResource(id = StringRes.max_discount_label)
        )
    }
    /**
     * Uses the same resource as lambda-34, but the two are separate values, so each slot can be
     * changed without affecting the other.
     */
    val `lambda-21`: @Composable () -> Unit = {
        Text(
            text = stringResource(id = StringRes.optional_text)
        )
    }
    val `lambda-22`: @Composable BoxScope.() -> Unit = {
        Text(
            text = "฿"
        )
    }

    // Empty slot content.
    val `lambda-23`: @Composable () -> Unit = {
    }
    val `lambda-24`: @Composable () -> Unit = {
        Text(
            text = buildAnnotatedString {
                append(stringResource(id = StringRes.minimum_purchase_label))
                appendMaskChar()
            }
        )
    }
    val `lambda-25`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = StringRes.minimum_purchase_option)
        )
    }
    val `lambda-26`: @Composable () -> Unit = {
        Text(
            text = buildAnnotatedString {
                append(stringResource(id = StringRes.minimum_amount_label))
                appendMaskChar()
            }
        )
    }
    val `lambda-27`: @Composable () -> Unit = {
        Text(
            text = "0"
        )
    }
    val `lambda-28`: @Composable BoxScope.() -> Unit = {
        Text(
            text = "฿"
        )
    }

    // Empty slot content.
    val `lambda-29`: @Composable () -> Unit = {
    }
    val `lambda-30`: @Composable () -> Unit = {
        Text(
            text = buildAnnotatedString {
                append(stringResource(id = StringRes.usage_limit_label))
                appendMaskChar()
            }
        )
    }
    val `lambda-31`: @Composable () -> Unit = {
        Text(
            text = "0"
        )
    }
    val `lambda-32`: @Composable () -> Unit = {
        Text(
            text = stringResource(id = StringRes.usage_limit_unit)
        )
    }
    val `lambda-33`: @Composable () -> Unit = {
        Text(
            text = stringResource(id = StringRes.unlimited_option)
        )
    }
    val `lambda-34`: @Composable () -> Unit = {
        Text(
            text = stringResource(id = StringRes.optional_text)
        )
    }
    /**
     * The third uppercased header, built like lambda-2 and lambda-11.
     */
    val `lambda-35`: @Composable () -> Unit = {
        Text(
            text = stringResource(id = StringRes.settings_header)
                .uppercase()
        )
    }
    val `lambda-36`: @Composable () -> Unit = {
        Text(
            text = stringResource(id = StringRes.public_option)
        )
    }
    val `lambda-37`: @Composable () -> Unit = {
        Text(
            text = stringResource(id = StringRes.private_option)
        )
    }
    /**
     * The final button content, placed in ButtonRowScope like lambda-1 and showing only the save
     * text.
     */
    val `lambda-38`: @Composable ButtonRowScope.() -> Unit = {
        Text(stringResource(id = StringRes.save_button))
    }
}
