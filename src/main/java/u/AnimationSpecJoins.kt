// Compose animation-core's AnimationSpecKt under the decompiled code's short name.
package u

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween

/**
 * Each set bit of mask swaps an argument of the second j for its default: bit 1 the damping ratio
 * (no bounce), bit 2 the stiffness (medium), bit 4 the visibility threshold (null). For example,
 * mask 2 with dampingRatio 0.5f and stiffness 800f gives spring(0.5f, StiffnessMedium,
 * visibilityThreshold), while mask 0 passes all three as given.
 */
object j_2 {
    /** tween(durationMillis). */
    fun <T> l(durationMillis: Int): TweenSpec<T> = tween(durationMillis)

    /** spring(dampingRatio, stiffness). */
    fun <T> j(dampingRatio: Float = Spring.DampingRatioNoBouncy, stiffness: Float = Spring.StiffnessMedium): SpringSpec<T> =
        spring(dampingRatio, stiffness)

    /** spring(dampingRatio, stiffness, visibilityThreshold)$default. */
    fun <T> j(dampingRatio: Float, stiffness: Float, visibilityThreshold: T?, mask: Int, marker: Any?): SpringSpec<T> =
        spring(
            if (mask and 1 != 0) Spring.DampingRatioNoBouncy else dampingRatio,
            if (mask and 2 != 0) Spring.StiffnessMedium else stiffness,
            if (mask and 4 != 0) null else visibilityThreshold,
        )
}

/** FiniteAnimationSpec. */
typealias h1_2<T> = androidx.compose.animation.core.FiniteAnimationSpec<T>

/** Transition; b_2 is its Segment. */
object o1_2 {
    // b_2 is the Segment a Transition reports for one change, holding its initial and target
    // states.
    typealias b_2<S> = androidx.compose.animation.core.Transition.Segment<S>
}
