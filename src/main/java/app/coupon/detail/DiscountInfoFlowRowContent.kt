/*
 * Renders three coupon cells into a flow row: the discount, the quota and the per-user limit. Each
 * cell's text comes from mapping the coupon result through a small function object with
 * rememberMapped. The quota cell fades in and out with AnimatedVisibility. While it is visible,
 * the discount cell changes its width rule. The same discountFlag value is passed to the discount
 * and limit cells and also switches the quota cell's tap-to-copy on or off.
 */
package app.coupon.detail

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.common.result.isLoading
import com.linecorp.renvizo.core.common.result.rememberMapped
import com.linecorp.renvizo.core.model.coupon.Coupon
import flowlayout.FlowItemScope
import formatting.integerFormat
import app.detail.TextualInfo
import material.Text
import modifiers.clickableArea
import modifiers.loadingPlaceholder
import modifiers.rowItem
import resources.stringResource
import app.campaigns.StringRes
import visibility.AnimatedVisibility

internal class DiscountInfoFlowRowContent(
    private val result: Result<Coupon>,
    private val discountFlag: State<Boolean>, // read inside child composable
    private val context: Context,
    private val clipboard: ClipboardManager,
) {
    @Composable
    operator fun invoke(flowRowScope: FlowItemScope) {
        with(flowRowScope) {
            // This is null while the coupon is absent or has no quota. Otherwise the quota is
            // truncated to Int and formatted, so 1500.7 becomes the formatted form of 1500.
            val usedCount = result.rememberMapped(CouponRateFormatter).value.getOrNull()
            // The quota cell is shown while loading or when there is a quota to show
            val showUsedCount = result.isLoading() || !usedCount.isNullOrBlank()

            // When the quota cell is shown, this cell takes the full row width. Otherwise it
            // shares the row by weight 1 with the limit cell.
            TextualInfo(
                stringResource(StringRes.discount),
                result.rememberMapped(DiscountValueText(context)).value,
                if (showUsedCount) Modifier.fillMaxWidth() else Modifier.weight(1f),
                discountFlag.value,
            )

            AnimatedVisibility(showUsedCount, Modifier.weight(1f).rowItem()) {
                val label = stringResource(StringRes.quota)
                TextualInfo(
                    { Text(label) },
                    Modifier.clickableArea(
                        enabled = discountFlag.value,
                        onClick = { usedCount?.let { clipboard.setText(AnnotatedString(it)) } },
                    ),
                    {
                        Text(
                            usedCount ?: " ".repeat(10),
                            Modifier.loadingPlaceholder(result.isLoading()),
                            maxLines = 1,
                        )
                    },
                )
            }

            TextualInfo(
                stringResource(StringRes.limitPerUser),
                result.rememberMapped(FallbackAmountText(context)).value,
                Modifier.weight(1f).rowItem(),
                discountFlag.value,
            )
        }
    }

    /**
     * Holds the Context that discountText needs. A null coupon maps to null.
     */
    private class DiscountValueText(
        private val context: Context,
    ) : Function1<Coupon?, String?> {
        override fun invoke(coupon: Coupon?): String? {
            return coupon?.discountText(context)
        }
    }

    /**
     * This is a stateless object, so one shared instance serves every composition.
     */
    private object CouponRateFormatter : Function1<Coupon?, String?> {
        override fun invoke(coupon: Coupon?): String? {
            return coupon?.quota?.toInt()?.let { integerFormat.format(it) }
        }
    }

    /**
     * A null coupon or a null limit both yield the unlimited string, so this mapper never returns
     * null. A limit of 3.0 becomes the formatted form of 3.
     */
    private class FallbackAmountText(
        private val context: Context,
    ) : Function1<Coupon?, String> {
        override fun invoke(coupon: Coupon?): String {
            return coupon?.limitPerUser?.toInt()?.let { integerFormat.format(it) }
                ?: context.getString(StringRes.unlimited)
        }
    }
}
