/*
 * Scales the value by screen density, so 4 at density 2 gives 8 pixels.
 */
package app.flex

import android.content.res.Resources

data class LineSpacing(val value: Float) {
    fun toPixels(res: Resources): Float = value * res.displayMetrics.density
}
