/*
 * Builds the same fade-and-scale transform as the enter spec but with no delays and without
 * reading the transition's states: new content fades in and scales up from 92% over 400 ms as old
 * content fades out over 90 ms.
 */
package app.paging.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween

object ExitTransitionSpec : (AnimatedContentTransitionScope<app.paging.ui.LoadState>) -> ContentTransform {
    override fun invoke(transition: AnimatedContentTransitionScope<app.paging.ui.LoadState>): ContentTransform =
        fadeIn(animationSpec = tween(400)) + scaleIn(
            animationSpec = tween(400),
            initialScale = 0.92f
        ) togetherWith fadeOut(
            animationSpec = tween(90)
        )
}
