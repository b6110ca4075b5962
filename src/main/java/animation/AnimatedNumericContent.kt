/*
 * Chooses AnimatedContent transitions for values that can be ordered. When a value rises, the new
 * content slides in from the right and the old leaves to the left; when it falls, the directions
 * swap. When either side maps to null, both fade and scale. animatedResultContent reads the value
 * through resultValue and animatedNumericContent uses the state itself, and both then go through
 * numericTransition. resultTransitionSpec stands apart: leaving Result.Loading for anything but
 * Result.Error holds both enter and exit back by duration milliseconds, 1000 by default, while
 * other changes fade in after 90 ms.
 */
package animation

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.resultValue

/**
 * Animates [Result] content, sliding horizontally when the value it holds goes up or down.
 */
@Composable
fun <S : Comparable<S>, T : S> animatedResultContent(
    targetState: Result<T>,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    label: String = "AnimatedNumericContent",
    contentKey: (targetState: Result<T>) -> Any? = ResultCodeExtractor,
    isSameTarget: (AnimatedContentTransitionScope<Result<T>>) -> Boolean = NeverTargetPredicateAlt,
    content: @Composable (AnimatedContentScope.(targetState: Result<T>) -> Unit),
) {
    // On each target change, transitionSpec maps both results through resultValue and lets
    // numericTransition choose the transition. The default contentKey is ResultCodeExtractor, so
    // content is keyed by each result's Int? state rather than by the whole result.
    AnimatedContent(
        targetState = targetState,
        modifier = modifier,
        transitionSpec = {
            numericTransition(this, isSameTarget) { resultValue }
        },
        contentAlignment = contentAlignment,
        label = label,
        contentKey = contentKey,
        content = content,
    )
}

/**
 * 숫자 Compose 가 Animate 주고받을 때 사용
 */
@Composable
fun <S : Comparable<S>, T : S> animatedNumericContent(
    targetState: T,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    label: String = "AnimatedNumericContent",
    contentKey: (targetState: T) -> Any? = IdentityMapper,
    isSameTarget: (AnimatedContentTransitionScope<T>) -> Boolean = NeverTargetPredicate,
    content: @Composable (AnimatedContentScope.(targetState: T) -> Unit),
) {
    // The state is its own value here, and T is bounded by a non-null Comparable, so the mapper
    // never yields null and the fade-and-scale fallbacks are not reached from this path.
    AnimatedContent(
        targetState = targetState,
        modifier = modifier,
        transitionSpec = {
            numericTransition(this, isSameTarget) { this }
        },
        contentAlignment = contentAlignment,
        label = label,
        contentKey = contentKey,
        content = content,
    )
}

/**
 * [Result] 코드 변경 시 페이드 전환 명세를 반환합니다.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Result.Companion.codeChangeTransition(): (AnimatedContentTransitionScope<Result<T>>) -> ContentTransform {
    // ResultCodeChangeSpec is declared over Result<*>. The unchecked cast lets that one shared
    // object serve any T, and it reads only resultState from the two states.
    return ResultCodeChangeSpec as (AnimatedContentTransitionScope<Result<T>>) ->
    ContentTransform
}

/**
 * [Result] 로딩→완료 시 페이드인 + 스케일 애니메이션 명세를 반환합니다.
 */
fun <T> Result.Companion.resultTransitionSpec(
    duration: Int = 1000,
): AnimatedContentTransitionScope<Result<T>>.() -> ContentTransform = {
    val shouldAttachEnterAnimation = targetState !is Result.Error &&
        initialState is Result.Loading

    val enterDelay = if (shouldAttachEnterAnimation) duration else 90
    val enterTransition = fadeIn(
        animationSpec = tween(
            durationMillis = 220,
            delayMillis = enterDelay,
        ),
        initialAlpha = 0f,
    ) + scaleIn(
        animationSpec = tween(
            durationMillis = 220,
            delayMillis = enterDelay,
        ),
        initialScale = 0.92f,
    )
    val exitTransition = fadeOut(
        animationSpec = tween(
            durationMillis = 90,
            delayMillis = if (shouldAttachEnterAnimation) duration else 0,
        ),
        targetAlpha = 0f,
    )
    enterTransition togetherWith exitTransition
}

/**
 * Runs inside transitionSpec. It maps the target and initial states through mapper and orders them
 * with compareTo, so any Comparable value, such as Int, Long or String, picks a direction.
 */
private fun <T, S : Comparable<S>> numericTransition(
    spec: AnimatedContentTransitionScope<T>,
    isSameTarget: (AnimatedContentTransitionScope<T>) -> Boolean,
    mapper: T.() -> S?,
): ContentTransform {
    val target = spec.targetState.mapper()
    val initial = spec.initialState.mapper()
    // A null target value leaves nothing to compare. The new content fades in from alpha 0 and
    // scale 0.92 over 220 ms after a 90 ms delay, which is exactly when the old content's 90 ms
    // fade-out ends.
    val targetValue = target ?: return (
        fadeIn(
            animationSpec = tween(
                durationMillis = 220,
                delayMillis = 90,
            ),
            initialAlpha = 0f,
        ) + scaleIn(
            animationSpec = tween(
                durationMillis = 220,
                delayMillis = 90,
            ),
            initialScale = 0.92f,
        ) togetherWith fadeOut(
            animationSpec = tween(
                durationMillis = 90,
                delayMillis = 0,
            ),
            targetAlpha = 0f,
        )
        )

    // Same fallback when the target maps to a value but the initial state maps to null.
    val initialValue = initial ?: return (
        fadeIn(
            animationSpec = tween(
                durationMillis = 220,
                delayMillis = 90,
            ),
            initialAlpha = 0f,
        ) + scaleIn(
            animationSpec = tween(
                durationMillis = 220,
                delayMillis = 90,
            ),
            initialScale = 0.92f,
        ) togetherWith fadeOut(
            animationSpec = tween(
                durationMillis = 90,
                delayMillis = 0,
            ),
            targetAlpha = 0f,
        )
        )

    // Rising value, e.g. 3 to 5 in a 200 px wide box: the new content starts at x = 200
    // (IntIdentity) and slides to 0, while the old slides to -200 (IntNegation). Falling from 5 to
    // 3 mirrors this, entering from -200 and leaving to 200. No animationSpec is passed, so the
    // library defaults apply.
    return if (targetValue > initialValue) {
        (
            fadeIn(
                initialAlpha = 0f,
            )
                + slideInHorizontally(
                    initialOffsetX = IntIdentity,
                )
            ) togetherWith (
            fadeOut(
                targetAlpha = 0f,
            ) + slideOutHorizontally(
                targetOffsetX = IntNegation,
            )
            )
    } else if (targetValue < initialValue) {
        (
            fadeIn(
                initialAlpha = 0f,
            ) + slideInHorizontally(
                initialOffsetX = IntNegationAlt,
            )
            ) togetherWith (
            fadeOut(
                targetAlpha = 0f,
            ) + slideOutHorizontally(
                targetOffsetX = IntIdentityAlt,
            )
            )
    } else {
        // Reached only when compareTo reports neither greater nor less. Both default predicates
        // return false, so equal values get no animation unless a caller passes its own
        // isSameTarget.
        if (isSameTarget(spec)) {
            (
                fadeIn(
                    animationSpec = tween(
                        durationMillis = 220,
                        delayMillis = 90,
                    ),
                    initialAlpha = 0f,
                ) + scaleIn(
                    animationSpec = tween(
                        durationMillis = 220,
                        delayMillis = 90,
                    ),
                    initialScale = 0.92f,
                ) togetherWith fadeOut(
                    animationSpec = tween(
                        durationMillis = 90,
                        delayMillis = 0,
                    ),
                    targetAlpha = 0f,
                )
                )
        } else {
            // No enter or exit animation, so the new content replaces the old at once.
            EnterTransition.None togetherWith ExitTransition.None
        }
    }
}

/**
 * Low-stiffness spring for IntOffset whose visibility threshold lets it settle within one pixel of
 * its target.
 */
private val defaultNumberSpring = spring<IntOffset>(
    stiffness = Spring.StiffnessLow,
    visibilityThreshold = IntOffset.VisibilityThreshold,
)

/** A number that animates from its old value to the new one (the product listing's picked count). */
@Composable
fun AnimatedNumericContent(targetNumber: Int, modifier: Modifier = Modifier, content: @Composable (Int) -> Unit) =
    AnimatedContent(targetState = targetNumber, modifier = modifier, label = "numeric content") { content(it) }

/** [animatedNumericContent] under the name and with the slots that the dashboard's summary texts call it by. */
@Composable
fun <S : Comparable<S>, T : S> AnimatedNumericContent(
    targetState: T,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    content: @Composable (AnimatedContentScope.(targetState: T) -> Unit),
) = animatedNumericContent(targetState, modifier, contentAlignment, content = content)

/** The shared result transition under the name that the quick reply list takes it by. */
fun <T> Result.Companion.resultTransition(): AnimatedContentTransitionScope<Result<T>>.() -> ContentTransform = resultTransitionSpec()

/** A value shown as text that animates to its new value (the coupon detail's percentage and maximum discount). */
@Composable
fun <T> AnimatedNumericContent(targetState: T, valuePreprocessor: (T) -> String, modifier: Modifier = Modifier) =
    AnimatedContent(targetState = targetState, modifier = modifier, label = "numeric content") {
        // The string is computed for each state that AnimatedContent composes, so during the
        // default transition the old and new texts are both drawn.
        androidx.compose.material3.Text(valuePreprocessor(it))
    }
