/*
 * Picks the AnimatedContent transition between two Result states from what resultStateOrNull
 * returns for the initial and target state.
 */
package dashboard.compose.component

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.resultStateOrNull

// 이전/새 결과 모두 값이 있으면 전환 애니메이션 없이 바로 교체
internal fun <T> ResultTransitionSpec(): AnimatedContentTransitionScope<Result<T>>.() -> ContentTransform = transition@{
    val prevCode = resultStateOrNull(initialState)
    val newCode = resultStateOrNull(targetState)

    // When either lookup gives null, the old content fades out in 90 ms. The new one starts after
    // a 90 ms delay and fades in while scaling from 0.92 over 220 ms, ending at 310 ms.
    val isChangeResult = prevCode != null && newCode != null

    if (isChangeResult) {
        EnterTransition.None togetherWith ExitTransition.None
    } else {
        (fadeIn(animationSpec = tween(220, delayMillis = 90)) +
            scaleIn(animationSpec = tween(220, delayMillis = 90), initialScale = 0.92f) togetherWith
            fadeOut(animationSpec = tween(90))
            )
    }
}
