package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

// compose-animation's AnimatedContentKt (a_2) and EnterExitTransitionKt (g_2) under the decompiled code's
// short names, in their `$default` call forms (a mask of defaulted arguments and a marker): a null argument
// is a defaulted one, which the library's own default then fills.

object a_2 {
    fun e(enter: EnterTransition, exit: ExitTransition): ContentTransform = enter togetherWith exit

    fun d(clip: Boolean, sizeAnimationSpec: ((IntSize, IntSize) -> FiniteAnimationSpec<IntSize>)?, mask: Int, marker: Any?): SizeTransform =
        if (sizeAnimationSpec == null) SizeTransform(clip || (mask and 1) != 0) else SizeTransform(clip || (mask and 1) != 0, sizeAnimationSpec)

    /** AnimatedContent with its content given as a decompiled composable lambda (scope, state, composer, changed). */
    @Suppress("UNCHECKED_CAST")
    fun <S> a(
        targetState: S,
        modifier: Modifier?,
        transitionSpec: (AnimatedContentTransitionScope<S>.() -> ContentTransform)?,
        contentAlignment: Alignment?,
        label: String?,
        contentKey: ((S) -> Any?)?,
        content: Any,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = composer.call {
        val body: @androidx.compose.runtime.Composable AnimatedContentScope.(S) -> Unit =
            { state -> (content as (AnimatedContentScope, S, Composer, Int) -> Unit)(this, state, currentComposer, 0) }
        val alignment = contentAlignment ?: Alignment.TopStart
        val key = contentKey ?: { it }
        if (transitionSpec == null) {
            AnimatedContent(targetState, modifier ?: Modifier, contentAlignment = alignment, label = label ?: "AnimatedContent", contentKey = key, content = body)
        } else {
            AnimatedContent(targetState, modifier ?: Modifier, transitionSpec, alignment, label ?: "AnimatedContent", key, body)
        }
    }
}

object g_2 {
    fun o(animationSpec: FiniteAnimationSpec<Float>?, initialAlpha: Float, mask: Int, marker: Any?): EnterTransition =
        if (animationSpec == null) fadeIn(initialAlpha = initialAlpha) else fadeIn(animationSpec, initialAlpha)

    fun q(animationSpec: FiniteAnimationSpec<Float>?, targetAlpha: Float, mask: Int, marker: Any?): ExitTransition =
        if (animationSpec == null) fadeOut(targetAlpha = targetAlpha) else fadeOut(animationSpec, targetAlpha)

    fun F(animationSpec: FiniteAnimationSpec<IntOffset>?, initialOffsetY: (Int) -> Int, mask: Int, marker: Any?): EnterTransition =
        if (animationSpec == null) slideInVertically(initialOffsetY = initialOffsetY) else slideInVertically(animationSpec, initialOffsetY)

    fun K(animationSpec: FiniteAnimationSpec<IntOffset>?, targetOffsetY: (Int) -> Int, mask: Int, marker: Any?): ExitTransition =
        if (animationSpec == null) slideOutVertically(targetOffsetY = targetOffsetY) else slideOutVertically(animationSpec, targetOffsetY)

    fun D(animationSpec: FiniteAnimationSpec<IntOffset>?, initialOffsetX: (Int) -> Int, mask: Int, marker: Any?): EnterTransition =
        if (animationSpec == null) slideInHorizontally(initialOffsetX = initialOffsetX) else slideInHorizontally(animationSpec, initialOffsetX)

    fun I(animationSpec: FiniteAnimationSpec<IntOffset>?, targetOffsetX: (Int) -> Int, mask: Int, marker: Any?): ExitTransition =
        if (animationSpec == null) slideOutHorizontally(targetOffsetX = targetOffsetX) else slideOutHorizontally(animationSpec, targetOffsetX)
}

/** EnterTransition and ExitTransition (i_2, k_2) with their plus (c), and the transition scope's states and `using` (b, d, a). */
typealias i_2 = EnterTransition

typealias k_2 = ExitTransition

fun EnterTransition.c(enter: EnterTransition): EnterTransition = this + enter

fun ExitTransition.c(exit: ExitTransition): ExitTransition = this + exit

fun <S> AnimatedContentTransitionScope<S>.b(): S = initialState

fun <S> AnimatedContentTransitionScope<S>.d(): S = targetState

fun AnimatedContentTransitionScope<*>.a(transform: ContentTransform, sizeTransform: SizeTransform): ContentTransform = transform using sizeTransform

// EnterExitTransitionKt's and AnimatedContentKt's functions as top-level short names in their source forms (the
// onboarding wizard's step transitions): slide in and out horizontally, fade in and out, and the two together.

fun D(initialOffsetX: (Int) -> Int): EnterTransition = slideInHorizontally(initialOffsetX = initialOffsetX)

fun I(targetOffsetX: (Int) -> Int): ExitTransition = slideOutHorizontally(targetOffsetX = targetOffsetX)

fun o(): EnterTransition = fadeIn()

fun q(): ExitTransition = fadeOut()

fun EnterTransition.e(exit: ExitTransition): ContentTransform = this togetherWith exit
