/*
 * Supplies the fixed composable pieces of the coupon detail screen: each private value builds one
 * small UI fragment, such as a localized label, an icon, a loading placeholder or a badge row, and
 * a public lambdaN property hands that same instance out unchanged. Because they live in an
 * object, each lambda is created once and every caller shares it. Only lambda16 depends on others,
 * composing lambda14 and lambda15 through twoLineTextualInfo. Inputs arrive only as parameters or
 * string and drawable resources; no mutable state is kept.
 */
package app.coupon.detail

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.campaigns.R
import app.common2.formatMoney
import app.common2.truncatedPercentFormat
import app.coupon.ui.getBadgeType
import app.coupon.ui.getStatusFullName
import app.detail.twoLineTextualInfo
import app.ui.animatePlacement
import app.ui.component.Badge
import app.ui.component.BadgeLoadingPlaceholder
import app.ui.component.ButtonRowScope
import app.ui.component.HiddenFromStorefrontBadge
import app.ui.component.PaddingModifiers
import app.ui.component.TagFlowRow
import app.ui.component.VisibleOnStorefrontBadge
import ui.form.NavigableFormSectionIconScope
import app.ui.shimmerPlaceholder
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import com.linecorp.renvizo.core.model.coupon.Coupon
import com.linecorp.renvizo.core.model.coupon.CouponStatus
import org.joda.money.Money

/**
 * Holds the composable lambdas used in the coupon detail screen.
 */
internal object CouponDetailLambdas {

    private val AppBarTitleLambda: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(R.string.button_coupon_stats),
        )
    }

    /**
     * The caller's string becomes the icon's content description, so accessibility services read
     * that name rather than a fixed resource.
     */
    private val NavIconButtonLambda: @Composable PaddingModifiers.(String) -> Unit = { name ->
        Icon(
            painter = painterResource(id = R.drawable.chart_regular),
            contentDescription = name,
        )
    }

    /**
     * Renders the coupon's badge row according to the state of the Result that is passed in.
     */
    private val AnimatedCouponContentLambda: @Composable AnimatedContentScope.(Result<Coupon>) -> Unit =
        { couponResource ->
            when (couponResource) {
                // While loading, a placeholder stands in for the badges instead of an empty row.
                Result.Loading -> {
                    BadgeLoadingPlaceholder()
                }
                is Result.Error,
                is Result.Success,
                -> {
                    // Error and Success share one branch, so badges appear whenever the result
                    // still yields a coupon through dataOrNull.
                    TagFlowRow {
                        // Nothing is shown while the result carries no coupon
                        val coupon = couponResource.dataOrNull ?: return@TagFlowRow
                        // One modifier value is applied to both badges, so each animates its own
                        // placement when the row changes.
                        val modifier = Modifier.animatePlacement()
                        // The keys give each badge a stable identity, so the status badge keeps
                        // its slot when the visibility badge appears or disappears.
                        key("status") {
                            val badgeType = coupon.status.getBadgeType()
                            Badge(
                                modifier = modifier,
                                color = badgeType.color,
                                textColor = badgeType.textColor,
                            ) {
                                Text(
                                    text = coupon.status.getStatusFullName(),
                                )
                            }
                        }
                        // Relies on the ordering of CouponStatus: statuses ordered before Ended
                        // also get a storefront visibility badge, while Ended and any later status
                        // show only the status badge.
                        if (coupon.status < CouponStatus.Ended) {
                            key("visibility") {
                                if (coupon.isVisibleAtStorefront) {
                                    VisibleOnStorefrontBadge(modifier = modifier)
                                } else {
                                    HiddenFromStorefrontBadge(modifier = modifier)
                                }
                            }
                        }
                    }
                }
                else -> {
                }
            }
        }

    /**
     * Only a full-width spacer is emitted; it sets no height of its own.
     */
    private val ItemBadgeLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.fillMaxWidth())
    }

    /**
     * The resource text is uppercased after lookup; Kotlin's uppercase() uses locale-invariant
     * rules, not the device locale.
     */
    private val UpperCaseTitleLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(
                id = R.string.coupon_detail_expansion_schedule_clp_item,
            ).uppercase(),
        )
    }

    private val TextLambda2: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.message_coupon_preview),
        )
    }

    /**
     * Deliberately empty content for the section icon slot.
     */
    private val FormSectionLambda2: @Composable NavigableFormSectionIconScope.() -> Unit = {
    }

    private val UpperCaseLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.coupon_detail_expansion_schedule_clp_form)
                .uppercase(),
        )
    }

    /**
     * The float is formatted only by truncatedPercentFormat; no rounding or scaling happens here.
     */
    private val FloatTextLambda: @Composable AnimatedContentScope.(Float) -> Unit = { value ->
        Text(
            text = truncatedPercentFormat.format(value),
        )
    }

    /**
     * A null amount shows "-" in place of a formatted value; non-null amounts are formatted with
     * zero stripping switched on.
     */
    private val MoneyLambda: @Composable AnimatedContentScope.(Money?) -> Unit = { moneyState ->
        Text(
            text = moneyState?.formatMoney(isStripZeros = true) ?: "-",
        )
    }

    /**
     * Empty content, so the slot renders nothing.
     */
    private val EmptySpacerLambda: @Composable () -> Unit = {
    }

    private val UpperCaseLabelLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.overview_tickets).uppercase(),
        )
    }

    private val UpperCaseLabelLambda2: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.label_note).uppercase(),
        )
    }

    private val TextLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.label_none),
        )
    }

    private val SpacerLambda: @Composable () -> Unit = {
        Text(
            text = " ".repeat(20),
            modifier = Modifier.shimmerPlaceholder(true),
        )
    }

    /**
     * lambda14 and lambda15 are declared below, but they are read only when this lambda runs,
     * after the object has finished initializing, so the order of declaration does not leave them
     * null.
     */
    private val FormSectionLambda: @Composable ColumnScope.() -> Unit = {
        twoLineTextualInfo(
            first = lambda14,
            second = lambda15,
        )
    }

    private val TextButtonLambda: @Composable ButtonRowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.button_dismiss),
        )
    }

    /**
     * Each public value re-exposes one private lambda with the same type, so callers receive the
     * single shared instance.
     */
    val lambda1: @Composable ColumnScope.() -> Unit = AppBarTitleLambda

    val lambda2: @Composable PaddingModifiers.(String) -> Unit = NavIconButtonLambda

    val lambda3: @Composable AnimatedContentScope.(Result<Coupon>) -> Unit = AnimatedCouponContentLambda

    val lambda4: @Composable LazyItemScope.() -> Unit = ItemBadgeLambda

    val lambda5: @Composable () -> Unit = UpperCaseTitleLambda

    val lambda6: @Composable () -> Unit = TextLambda2

    val lambda7: @Composable NavigableFormSectionIconScope.() -> Unit = FormSectionLambda2

    val lambda8: @Composable () -> Unit = UpperCaseLambda

    val lambda9: @Composable AnimatedContentScope.(Float) -> Unit = FloatTextLambda

    val lambda10: @Composable AnimatedContentScope.(Money?) -> Unit = MoneyLambda

    val lambda11: @Composable () -> Unit = EmptySpacerLambda

    val lambda12: @Composable () -> Unit = UpperCaseLabelLambda

    val lambda13: @Composable () -> Unit = UpperCaseLabelLambda2

    val lambda14: @Composable () -> Unit = TextLambda

    val lambda15: @Composable () -> Unit = SpacerLambda

    val lambda16: @Composable ColumnScope.() -> Unit = FormSectionLambda

    val lambda17: @Composable ButtonRowScope.() -> Unit = TextButtonLambda
}
