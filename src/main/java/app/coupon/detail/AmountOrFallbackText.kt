/*
 * Formats a coupon's minimum-spending amount as money, or returns a localized fallback string when
 * the coupon or that amount is null.
 */
package app.coupon.detail

import android.content.Context
import app.campaigns.StringRes
import app.common2.formatMoney
import com.linecorp.renvizo.core.model.coupon.Coupon

private class AmountOrFallbackText(private val context: Context) : (Coupon?) -> String {
    override fun invoke(coupon: Coupon?): String =
        coupon?.minimumSpendingCriteria?.formatMoney(true) ?: context.getString(StringRes.fallbackRes)
}
