/*
 * Gives an exit animation that ignores its scope, so the source and target back-stack entries
 * never change how a screen leaves.
 */
package chat.threadlist

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

/**
 * Exit: fade out over 90ms.
 */
internal object ExitSlideTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    /**
     * The 90ms length equals the delay FadeScaleEnterTransition waits before it starts, so the old
     * screen has faded out before the new one begins to appear.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return fadeOut(
            animationSpec = tween(
                durationMillis = 90,
            ),
            targetAlpha = 0f,
        )
    }
}
