/*
 * Always answers false, so equal numeric values switch without any animation by default.
 */
package animation

import androidx.compose.animation.AnimatedContentTransitionScope

internal object NeverTargetPredicate : (AnimatedContentTransitionScope<*>) -> Boolean {
    override fun invoke(it: AnimatedContentTransitionScope<*>): Boolean {
        return false
    }
}
