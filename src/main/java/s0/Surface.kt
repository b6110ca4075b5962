/*
 * Adapts material's Surface, both the plain and the clickable overload, to a call form taking the
 * composer plus changed and default ints. Colours go through colorArg and elevations through dpOf.
 * A null modifier falls back to Modifier and a null shape to RectangleShape.
 */
package s0

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * material's Surface in the decompiled form (SurfaceKt): a the plain surface, b the clickable one. Colours come raw (Long)
 * or as Color, the elevation raw (Float, in dp) or as Dp; an argument whose bit is set in `default` takes the library's default.
 */
object f3_2 {
    fun a(
        modifier: Modifier?, shape: Shape?, color: Any?, contentColor: Any?, border: BorderStroke?, elevation: Any?,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) = composer.call {
        // The background is resolved first so that a defaulted content colour (bit 3) can be
        // derived from it with contentColorFor. A null colour with bit 2 clear gives
        // Color.Unspecified through colorArg.
        val background = if (default.bit(2)) MaterialTheme.colors.surface else colorArg(color, false)
        Surface(
            modifier ?: Modifier, shape ?: RectangleShape, background,
            if (default.bit(3)) contentColorFor(background) else colorArg(contentColor, false),
            border, if (default.bit(5)) 0.dp else dpOf(elevation),
        ) { invokeContent(content) }
    }

    /**
     * Uses the same scheme, with bits shifted by the extra leading parameters: 2 enabled, 4
     * colour, 5 content colour, 7 elevation, 8 interaction source. For example, default = 0x1B4
     * (4+16+32+128+256) defaults all five.
     */
    fun b(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, color: Any?, contentColor: Any?,
        border: BorderStroke?, elevation: Any?, interactionSource: Any?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = composer.call {
        val background = if (default.bit(4)) MaterialTheme.colors.surface else colorArg(color, false)
        // When bit 8 is set, a new MutableInteractionSource is created with remember in place of
        // the passed one.
        Surface(
            onClick, modifier ?: Modifier, default.bit(2) || enabled, shape ?: RectangleShape, background,
            if (default.bit(5)) contentColorFor(background) else colorArg(contentColor, false),
            border, if (default.bit(7)) 0.dp else dpOf(elevation),
            if (default.bit(8)) remember { MutableInteractionSource() } else interactionSource as MutableInteractionSource,
        ) { invokeContent(content) }
    }

    private fun Int.bit(i: Int) = this and (1 shl i) != 0

    /**
     * Accepts a boxed Dp or a Float taken as dp, so elevation 4f and 4.dp give the same result.
     */
    private fun dpOf(value: Any?): Dp = value as? Dp ?: (value as Float).dp
}
