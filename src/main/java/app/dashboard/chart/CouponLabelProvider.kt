/*
 * Yields the fixed label "Coupon" for any Context, paired with palette01 in labelProviders.
 */
package app.dashboard.chart

import android.content.Context

internal val CouponLabelProvider = { context: Context -> "Coupon" }
