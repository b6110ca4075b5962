/*
 * Animates PaddingValues by turning each value into a four-float vector of start, top, end and
 * bottom, resolved against the current layout direction, and back again. The composable remembers
 * one converter per direction and negation setting and hands it to animateValueAsState, which
 * drives the animation on those vectors.
 */
package animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.animateValueAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Start and end are read and rebuilt under the same direction, so PaddingValues(start = 8.dp, end
 * = 4.dp) gives v1 = 8 and v3 = 4 and converts back unchanged; values are plain dp floats.
 */
fun paddingValuesConverter(
    layoutDirection: LayoutDirection,
    allowNegation: Boolean,
) = TwoWayConverter<PaddingValues, AnimationVector4D>(
    convertToVector = {
        AnimationVector4D(
            it.calculateStartPadding(layoutDirection).value,
            it.calculateTopPadding().value,
            it.calculateEndPadding(layoutDirection).value,
            it.calculateBottomPadding().value,
        )
    },
    convertFromVector = {
        PaddingValues(
            start = coerceNonNegative(it.v1, allowNegation).dp,
            top = coerceNonNegative(it.v2, allowNegation).dp,
            end = coerceNonNegative(it.v3, allowNegation).dp,
            bottom = coerceNonNegative(it.v4, allowNegation).dp,
        )
    },
)

/**
 * A spring that overshoots toward a zero target can produce negative components; unless
 * allowNegation is true, a value such as -1.5f becomes 0f.
 */
private fun coerceNonNegative(
    value: Float,
    allowNegation: Boolean,
): Float =
    if (allowNegation) {
        value
    } else {
        value.coerceAtLeast(0f)
    }

@Composable
fun animatePaddingValuesAsState(
    targetValue: PaddingValues,
    animationSpec: AnimationSpec<PaddingValues> = remember { spring() },
    visibilityThreshold: PaddingValues? = null,
    label: String = "PaddingValuesAnimation",
    finishedListener: Function1<PaddingValues, Unit>? = null,
    allowNegation: Boolean = false,
): State<PaddingValues> {
    val layoutDirection = LocalLayoutDirection.current
    // Keyed on both inputs so a direction change or a flipped flag rebuilds the converter instead
    // of reusing one built for the old direction.
    val converter = remember(layoutDirection, allowNegation) {
        paddingValuesConverter(layoutDirection, allowNegation)
    }
    return animateValueAsState(
        targetValue = targetValue,
        typeConverter = converter,
        animationSpec = animationSpec,
        visibilityThreshold = visibilityThreshold,
        label = label,
        finishedListener = finishedListener,
    )
}
