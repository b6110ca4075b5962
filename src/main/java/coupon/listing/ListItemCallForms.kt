package coupon.listing

import androidx.compose.runtime.call

import androidx.compose.ui.text.AnnotatedString
import com.linecorp.renvizo.core.model.coupon.CouponItem
import coupon2.CouponAvailability

// The coupon list item's reads under the names that it uses.

/** A coupon's name: the summary's badge, the title the seller gave it. */
internal val CouponItem.name: String? get() = badge

/** Whether a budget coupon can still be redeemed. */
internal val CouponAvailability.Budget.available: Boolean get() = isAvailable

/** The space between an inline icon and its label. */
internal fun AnnotatedString.Builder.appendIconSpace() = append(" ")

/** The options button and its icon: the list item's action square. */
internal fun androidx.compose.ui.Modifier.actionSize() = with(app.promotion2.PaddingModifiers) { actionIcon() }

/** The button's leading icon gap in the decompiled call form of the empty placeholders' buttons (the composer handed over). */
internal fun app.ui.component.ButtonRowScope.leadingIconSpacer(composer: androidx.compose.runtime.Composer, changed: Int) =
    composer.call { leadingIconSpacer() }
