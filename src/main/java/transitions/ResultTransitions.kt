package transitions

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import animation.codeChangeTransition
import com.linecorp.renvizo.core.common.result.Result

/** A result's content transition: a fade when its state changes (loading, error, success), none otherwise. */
fun <T> Result.Companion.contentTransition(): AnimatedContentTransitionScope<Result<T>>.() -> ContentTransform =
    codeChangeTransition<T>()
