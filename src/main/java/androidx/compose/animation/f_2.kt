/*
 * Applies animateContentSize to a modifier, using a spring when no animation spec is given.
 */
package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize

/** AnimationModifierKt: b is animateContentSize(animationSpec, finishedListener)$default. */
object f_2 {
    /**
     * The mask and marker are ignored and only a null spec picks the default, so b(m, null, null,
     * 1, null) animates with a medium-low spring and no listener.
     */
    fun b(modifier: Modifier, animationSpec: FiniteAnimationSpec<IntSize>?, finishedListener: ((IntSize, IntSize) -> Unit)?, mask: Int, marker: Any?): Modifier =
        modifier.animateContentSize(animationSpec ?: spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntSize.VisibilityThreshold), finishedListener)
}
