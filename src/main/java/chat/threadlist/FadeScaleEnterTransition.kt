/*
 * Gives the enter animation for a navigation destination. It ignores its scope, so every entry
 * animates alike, and it joins a fade and a scale with plus so both run in parallel.
 */
package chat.threadlist

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.navigation.NavBackStackEntry

/**
 * Enter: fade in combined with a scale-in from 0.92, both running 220ms after a 90ms delay.
 */
internal object FadeScaleEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * Both parts use the same tween, so they finish together 310ms after the transition starts
     * (the 90ms delay plus 220ms).
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = (
        fadeIn(
            animationSpec = tween(durationMillis = 220, delayMillis = 90),
            initialAlpha = 0f,
        )
        .plus(
            enter = scaleIn(
                animationSpec = tween(durationMillis = 220, delayMillis = 90),
                initialScale = 0.92f
            )
        )
    )
}
