/*
 * Provides the snapping pieces behind a fling: picking a snap target from a lower and an upper
 * bound, and two animation loops that turn animation values into scroll steps. Both loops keep the
 * amount already scrolled in lastValue and scroll only the difference on each frame. They report
 * what was consumed through onAnimationStep and stop early when the scroll falls short. Each loop
 * returns the offset still left to travel together with the final animation state.
 */
package snap

import k3.h_2
import kotlin.math.abs
import s80.e
import s80.i
import u.AnimationScope
import u.AnimationSpec
import u.AnimationState
import u.AnimationVector1D
import u.DecayAnimationSpec
import u.animateDecay
import u.animateTo
import u.copy
import z.FlingBehavior
import z.ScrollScope

internal val velocityThreshold = h_2.g(400)

private fun isFiniteVelocity(velocity: Float): Boolean {
    return velocity != Float.POSITIVE_INFINITY && velocity != Float.NEGATIVE_INFINITY
}

/**
 * ClosestItem picks the bound with the smaller magnitude, and a tie goes to upperBound, so lower
 * -30 and upper 50 give -30. Any other flag gives 0, and an infinite choice is also replaced by 0.
 */
internal fun snapTargetOffset(snappingOffset: SnapFlags, lowerBound: Float, upperBound: Float): Float {
    val snapVal = when {
        snappingOffset == SnapFlags.ClosestItem -> {
            if (abs(upperBound) <= abs(lowerBound)) upperBound else lowerBound
        }
        snappingOffset == SnapFlags.NextItem -> upperBound
        snappingOffset == SnapFlags.PreviousItem -> lowerBound
        else -> 0f
    }
    return if (isFiniteVelocity(snapVal)) snapVal else 0f
}

/**
 * Returns 0 when target is 0; otherwise the sign of target decides whether i or e is used.
 */
private fun Float.calculateOffset(target: Float): Float {
    if (target == 0f) return 0f
    return if (target > 0) i(target) else e(target)
}

internal suspend fun ScrollScope.animateWithAnimator(
    initialTargetOffset: Float,
    initialVelocity: Float,
    animation: SnapAnimator<Float, AnimationVector1D>,
    onAnimationStep: (Float) -> Unit
): AnimationResult<Float, AnimationVector1D> =
    animation.animateSnap(this, initialTargetOffset, initialVelocity, onAnimationStep)

fun snapFlingBehavior(
    snapLayoutInfoProvider: SnapLayoutInfoProvider,
    decayAnimationSpec: DecayAnimationSpec<Float>,
    snapAnimationSpec: AnimationSpec<Float>
): FlingBehavior = SnapFlingBehavior(snapLayoutInfoProvider, decayAnimationSpec, snapAnimationSpec)

/**
 * Animates toward initialTargetOffset and scrolls by the change in the adjusted value on each
 * frame. The velocity flag is true only when the state is already moving. The remaining offset is
 * the target minus what was consumed, so a target of 200 with 150 scrolled leaves 50.
 */
internal suspend fun animateToSnapTarget(
    scope: ScrollScope,
    initialTargetOffset: Float,
    cancelOffset: Float,
    animationState: AnimationState<Float, AnimationVector1D>,
    animationSpec: AnimationSpec<Float>,
    onAnimationStep: (Float) -> Unit
): AnimationResult<Float, AnimationVector1D> {
    var lastValue = 0f
    val startVelocity = animationState.velocity
    animationState.animateTo(initialTargetOffset, animationSpec, animationState.velocity != 0f) {
        val calculatedVelocity = this.value.calculateOffset(cancelOffset)
        val delta = calculatedVelocity - lastValue
        val consumed = scope.scrollBy(delta)
        onAnimationStep(consumed)
        // Stops when the scroll falls more than 0.5 short of the step, or when the adjusted value
        // differs from the raw animation value.
        if (abs(delta - consumed) > 0.5f || calculatedVelocity != this.value) this.cancelAnimation()
        lastValue += consumed
    }
    // The velocity of the returned state is passed through calculateOffset, using the starting
    // velocity.
    return AnimationResult(
        initialTargetOffset - lastValue,
        animationState.copy(
            velocity = animationState.velocity.calculateOffset(
                startVelocity
            )
        )
    )
}

/**
 * Decays from the state's velocity and scrolls step by step until the value's magnitude reaches
 * that of targetOffset. The remaining offset is targetOffset minus lastValue.
 */
internal suspend fun animateDecay(
    scope: ScrollScope,
    targetOffset: Float,
    animationState: AnimationState<Float, AnimationVector1D>,
    decayAnimationSpec: DecayAnimationSpec<Float>,
    onAnimationStep: (Float) -> Unit
): AnimationResult<Float, AnimationVector1D> {
    var lastValue = 0f
    val canDecay = animationState.velocity != 0f
    animationState.animateDecay(decayAnimationSpec, canDecay, block = {
        // Once the target is reached, scroll up to it and stop.
        if (abs(this.value) >= abs(
                targetOffset
            )) {
            val newVelocity = this.value.calculateOffset(targetOffset)
            val consumed = newVelocity - lastValue
            applySnapStep(this, scope, onAnimationStep, consumed)
            this.cancelAnimation()

            lastValue = newVelocity
        } else {
            val consumed = value - lastValue
            applySnapStep(this, scope, onAnimationStep, consumed)
            lastValue = this.value
        }
    })
    return AnimationResult(targetOffset - lastValue, animationState)
}

private fun applySnapStep(
    animationScope: AnimationScope<Float, AnimationVector1D>,
    scope: ScrollScope,
    onAnimationStep: (Float) -> Unit,
    delta: Float
) {
    val consumed = scope.scrollBy(delta)
    onAnimationStep(consumed)
    // Stop when the scroll could not consume the whole step.
    if (abs(delta - consumed) > 0.5f) {
        animationScope.cancelAnimation()
    }
}
