/*
 * Adapts material's Checkbox, checkbox colours, ripple, indeterminate CircularProgressIndicator
 * and IconButton to a call form that passes the composer plus changed and default ints. A set bit
 * i in default replaces the matching argument with the library or theme default. Colours arrive as
 * Color or as a raw Long, and content lambdas run through invokeContent.
 */
package s0

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxColors
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ContentAlpha
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.ripple
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// material's checkbox, ripple, progress indicator, and icon button under their short names, in
// the decompiled form: colours may come raw (Long), the composer is handed over, and `default` marks the
// parameters left at their defaults.

private fun Int.bit(i: Int) = this and (1 shl i) != 0

/**
 * Accepts a boxed Color as it is and otherwise casts to Long, so null or any other type throws
 * here; callers test the default bit before calling this.
 */
private fun color(value: Any?): Color = value as? Color ?: Color((value as Long).toULong())

/** Checkbox. */
object v_2 {
    fun a(
        checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier?, enabled: Boolean,
        interactionSource: MutableInteractionSource?, colors: CheckboxColors?, composer: Composer, changed: Int, default: Int,
    ) = composer.call {
        // Bit 3 of default forces enabled to true, a null colors falls back to
        // CheckboxDefaults.colors(), and changed is not read.
        Checkbox(
            checked, onCheckedChange, modifier ?: Modifier, default.bit(3) || enabled, interactionSource,
            colors ?: CheckboxDefaults.colors(),
        )
    }
}

/** CheckboxDefaults (its instance is `a`, `b` its stability flag): a(...) is its colors. */
object u_2 {
    val a = Defaults
    const val b = 0

    object Defaults {
        fun a(
            checkedColor: Any?, uncheckedColor: Any?, checkmarkColor: Any?, disabledColor: Any?, disabledIndeterminateColor: Any?,
            composer: Composer, changed: Int, default: Int,
        ): CheckboxColors = composer.call {
            // The checked colour is resolved first because the disabled indeterminate colour is
            // derived from it. With bits 0 and 4 set, both come from the theme secondary, the
            // latter at ContentAlpha.disabled.
            val checked = if (default.bit(0)) MaterialTheme.colors.secondary else color(checkedColor)
            // Bits 1 to 3 pick onSurface at 0.6 alpha, surface, and onSurface at the disabled
            // alpha. So default = 0b11111 takes every colour from the theme.
            CheckboxDefaults.colors(
                checked,
                if (default.bit(1)) MaterialTheme.colors.onSurface.copy(alpha = 0.6f) else color(uncheckedColor),
                if (default.bit(2)) MaterialTheme.colors.surface else color(checkmarkColor),
                if (default.bit(3)) MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled) else color(disabledColor),
                if (default.bit(4)) checked.copy(alpha = ContentAlpha.disabled) else color(disabledIndeterminateColor),
            )
        }
    }
}

/** RippleKt: f is ripple(bounded, radius, color)$default. */
object o2_2 {
    /**
     * The mask bits mean: 0 forces bounded to true, 1 leaves the radius unspecified, 2 leaves the
     * colour unspecified; marker is not read. For example, mask 6 with bounded false gives an
     * unbounded ripple with unspecified radius and colour.
     */
    fun f(bounded: Boolean, radius: Float, color: Long, mask: Int, marker: Any?): IndicationNodeFactory =
        ripple(
            mask.bit(0) || bounded, if (mask.bit(1)) Dp.Unspecified else radius.dp,
            if (mask.bit(2)) Color.Unspecified else color(color),
        )
}

/** CircularProgressIndicator (indeterminate). */
object h2_2 {
    fun a(modifier: Modifier?, color: Long, strokeWidth: Float, backgroundColor: Long, strokeCap: Int, composer: Composer, changed: Int, default: Int) =
        composer.call {
            // Unlike the Icon.kt form, bit 0 here also drops the passed modifier. strokeCap
            // indexes Butt, Round and Square directly, so a value outside 0 to 2 throws
            // IndexOutOfBoundsException.
            CircularProgressIndicator(
                if (default.bit(0)) Modifier else modifier ?: Modifier,
                if (default.bit(1)) MaterialTheme.colors.primary else color(color),
                if (default.bit(2)) ProgressIndicatorDefaults.StrokeWidth else strokeWidth.dp,
                if (default.bit(3)) Color.Transparent else color(backgroundColor),
                if (default.bit(4)) StrokeCap.Square else listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[strokeCap],
            )
        }
}

/** IconButton with its content as a decompiled composable lambda. */
object n1_2 {
    @androidx.compose.runtime.Composable
    fun a(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, interactionSource: MutableInteractionSource?, content: Any) =
        IconButton(onClick, modifier ?: Modifier, enabled, interactionSource) { invokeContent(content) }

    fun a(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, default: Int) =
        composer.call {
            // Bit 2 of default forces enabled to true, and no other bit is read, so the
            // interaction source is passed through as given.
            IconButton(onClick, modifier ?: Modifier, default.bit(2) || enabled, interactionSource) { invokeContent(content) }
        }
}
