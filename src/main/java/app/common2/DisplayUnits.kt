package app.common2

import android.content.res.Resources

/**
 * Truncates instead of rounding: 3 dp at density 2.75 gives 8 px.
 */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Int.pxToDp(): Int = (this / Resources.getSystem().displayMetrics.density).toInt()

fun Int.spToDp(): Int = this.spToPx().pxToDp()

fun Int.spToPx(): Int = (this * Resources.getSystem().displayMetrics.scaledDensity).toInt()

/** A price range in baht: "฿100.00", or "฿100.00 - ฿150.00" when the ends differ; a missing end is left out. */
fun formatPriceRange(min: java.math.BigDecimal?, max: java.math.BigDecimal?): String =
    listOfNotNull(min, max).distinctBy { it.stripTrailingZeros() }
        .joinToString(" - ") { "฿" + java.text.DecimalFormat("#,##0.00").format(it) }
