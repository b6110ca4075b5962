/*
 * Percent change from old to new, so old 50 and new 75 give 50. The Float and Long forms return
 * NaN when old is zero.
 */
package app.common2

import java.math.BigDecimal

fun percentChange(old: Float, new: Float): Float = when {
  old == 0f -> Float.NaN
  else -> ((new - old) / old) * 100f
}

fun percentChangeLong(old: Long, new: Long): Float = when {
  old == 0L -> Float.NaN
  else -> (((new - old).toDouble() / old.toDouble()) * 100.0).toFloat()
}

fun percentChangeDecimal(old: BigDecimal, new: BigDecimal): Float = with(old.toDouble()) { ((new.toDouble() - this) / this) * 100.0 }.toFloat()
