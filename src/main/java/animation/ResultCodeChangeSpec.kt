/*
 * Builds a transition for Result content that looks only at resultState. When that code changes,
 * the old content fades out over 90 ms and the new fades in over 220 ms, starting once the
 * fade-out ends. When the code is unchanged, content is swapped with no animation.
 */
package animation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.resultState

internal object ResultCodeChangeSpec : (AnimatedContentTransitionScope<Result<*>>) -> ContentTransform {
    override fun invoke(spec: AnimatedContentTransitionScope<Result<*>>): ContentTransform {
        // Only the code is read, not the held value, so a new value under the same code gets no
        // fade.
        val currentCode = spec.targetState.resultState
        val previousCode = spec.initialState.resultState

        return if (currentCode != previousCode) {
            fadeIn(
                animationSpec = tween(
                    durationMillis = 220,
                    delayMillis = 90,
                ),
                initialAlpha = 0f,
            ) togetherWith fadeOut(
                animationSpec = tween(
                    durationMillis = 90,
                    delayMillis = 0,
                ),
                targetAlpha = 0f,
            )
        } else {
            // An unchanged code means an instant swap with neither enter nor exit motion.
            EnterTransition.None togetherWith ExitTransition.None
        }
    }
}
