/*
 * Builds the AnimatedContent transform used when the shown LoadState changes. Incoming content
 * fades in and scales up from 92% over 400 ms while outgoing content fades out over 90 ms, and the
 * delays depend on the source and target states.
 */
package app.paging.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween

object EnterTransitionSpec : (AnimatedContentTransitionScope<app.paging.ui.LoadState>) -> ContentTransform {
    override fun invoke(transition: AnimatedContentTransitionScope<app.paging.ui.LoadState>): ContentTransform {
        // Switching to Loading (except from RefreshError) uses a longer delay
        val fastEnter = transition.targetState == app.paging.ui.LoadState.Loading && transition.initialState != app.paging.ui.LoadState.RefreshError
        // Example: Empty to Loading delays both enter and exit by 1000 ms, while RefreshError to
        // Loading or Loading to List delays enter by 90 ms and exit not at all.
        val duration = if (fastEnter) 1000 else 90

        return fadeIn(animationSpec = tween(400, delayMillis = duration)) + scaleIn(
            animationSpec = tween(400, delayMillis = duration),
            initialScale = 0.92f
        ) togetherWith fadeOut(
            animationSpec = tween(90, delayMillis = if (fastEnter) 1000 else 0)
        )
    }
}
