package app.common2

import android.content.res.Resources

/**
 * Truncates instead of rounding: 3 dp at density 2.75 gives 8 px.
 */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Int.pxToDp(): Int = (this / Resources.getSystem().displayMetrics.density).toInt()

fun Int.spToDp(): Int = this.spToPx().pxToDp()

fun Int.spToPx(): Int = (this * Resources.getSystem().displayMetrics.scaledDensity).toInt()
