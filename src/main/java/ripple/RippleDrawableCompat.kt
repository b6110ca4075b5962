package ripple

import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Build
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * A [RippleDrawable] that caches its color and radius and reports itself as projected while the
 * dirty bounds of an unbounded ripple are computed.
 */
internal class RippleDrawableCompat(private val bounded: Boolean) :
    RippleDrawable(ColorStateList.valueOf(android.graphics.Color.BLACK), null, if (bounded) ColorDrawable(android.graphics.Color.WHITE) else null) {

    private var color: Color? = null
    private var radius: Int? = null

    // Returned by isProjected; only true while getDirtyBounds runs for an unbounded ripple.
    private var projected: Boolean = false

    /**
     * Doubles [alpha] before Android P and caps the result at 1 before applying it to [color].
     */
    private fun withAlpha(color: Color, alpha: Float): Color {
        // Before Android P the alpha is doubled, then capped at 1. For example, 0.3 becomes 0.6
        // and 0.6 becomes 1.2, which is capped to 1.
        val calculate = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            alpha * 2
        } else {
            alpha
        }
        return color.copy(alpha = calculate.coerceAtMost(1f))
    }

    fun setRippleColor(color: Color, alpha: Float) {
        val alphaColor = withAlpha(color, alpha)
        // The drawable only gets a new ColorStateList when the resulting color differs from the
        // cached one.
        if (this.color == null || this.color != alphaColor) {
            this.color = alphaColor
            setColor(ColorStateList.valueOf(alphaColor.toArgb()))
        }
    }

    fun setRippleRadius(radius: Int) {
        // The platform radius is only set when it changes.
        if (this.radius == null || this.radius != radius) {
            this.radius = radius
            RadiusHelper.setRadius(this, radius)
        }
    }

    override fun isProjected(): Boolean = projected

    override fun getDirtyBounds(): Rect {
        // Projection is reported only while super computes the dirty bounds for an unbounded
        // ripple. It is reset right after, so isProjected returns false at every other time.
        if (!bounded) projected = true
        val dirtyBounds = super.getDirtyBounds()
        projected = false
        return dirtyBounds
    }

    private object RadiusHelper {
        /**
         * Changes the radius of [drawable]
         *
         * @param radius the desired radius to change the ripple to
         */
        fun setRadius(drawable: RippleDrawable, radius: Int) {
            drawable.radius = radius
        }
    }

    companion object
}
