/*
 * Animates a snap from zero toward a target offset with a fixed animation spec. It starts from the
 * fling's velocity and hands every frame to the shared snap-target loop.
 */
package snap

import u.AnimationSpec
import u.AnimationState
import u.AnimationVector1D
import z.ScrollScope

/**
 * [SnapAnimator] using [AnimationState] to animate towards the snap target.
 */
internal class SnapAnimation(
    private val animationSpec: AnimationSpec<Float>,
) : SnapAnimator<Float, AnimationVector1D> {

    /**
     * Passes the target as the cancel offset too, so the adjusted value is checked against the
     * goal itself.
     */
    override suspend fun animateSnap(
        scope: ScrollScope,
        initialTargetOffset: Float,
        initialVelocity: Float,
        onAnimationStep: (delta: Float) -> Unit
    ): AnimationResult<Float, AnimationVector1D> = animateToSnapTarget(
        scope,
        initialTargetOffset,
        initialTargetOffset,
        AnimationState(
            initialValue = 0f,
            initialVelocity = initialVelocity
        ),
        animationSpec,
        onAnimationStep
    )
}
