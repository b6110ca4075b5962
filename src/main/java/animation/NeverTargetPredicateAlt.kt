/*
 * Always answers false, which is animatedResultContent's default, so equal result values swap
 * content without animation.
 */
package animation

import androidx.compose.animation.AnimatedContentTransitionScope

internal object NeverTargetPredicateAlt : (AnimatedContentTransitionScope<*>) -> Boolean {
    override fun invoke(it: AnimatedContentTransitionScope<*>): Boolean {
        return false
    }
}
