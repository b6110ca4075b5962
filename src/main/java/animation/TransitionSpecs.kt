/*
 * Builds the enter and exit transitions for animated content changes, each one a fade combined
 * with a slide inside the container. Four private singleton function objects build these
 * transitions from the scope they are given. The public generic accessors return those singletons
 * cast to the caller's content type. Each slide takes a nested mapper that turns the full slide
 * distance into the offset actually used, and this is where the specs differ in how far content
 * moves. The fade and slide variants use the same j_2 arguments and differ only in the direction
 * member and the mapper.
 */
package animation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import kotlin.math.roundToInt
import u.j_2

/**
 * Each accessor returns one shared object typed for Any?. The cast is unchecked because generic
 * function types are erased at runtime, so it never fails and every T receives the same instance.
 */
@Suppress("UNCHECKED_CAST")
fun <T> enterFade(): (AnimatedContentTransitionScope<T>) -> EnterTransition = EnterFadeSpec as (AnimatedContentTransitionScope<T>) -> EnterTransition

@Suppress("UNCHECKED_CAST")
fun <T> exitFade(): (AnimatedContentTransitionScope<T>) -> ExitTransition = ExitFadeSpec as (AnimatedContentTransitionScope<T>) -> ExitTransition

@Suppress("UNCHECKED_CAST")
fun <T> enterSlide(): (AnimatedContentTransitionScope<T>) -> EnterTransition = EnterSlideSpec as (AnimatedContentTransitionScope<T>) -> EnterTransition

@Suppress("UNCHECKED_CAST")
fun <T> exitSlide(): (AnimatedContentTransitionScope<T>) -> ExitTransition = ExitSlideSpec as (AnimatedContentTransitionScope<T>) -> ExitTransition

/**
 * Enters with the direction from SlideDirection.Companion.c(); EnterSlideSpec is identical apart
 * from using d().
 */
private object EnterFadeSpec : (AnimatedContentTransitionScope<Any?>) -> EnterTransition {
    override fun invoke(spec: AnimatedContentTransitionScope<Any?>): EnterTransition {
        // The + merges the fade and the slide into one EnterTransition, so both play together.
        return fadeIn(j_2.l(50)) + spec.slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.Companion.c(),
            j_2.j(stiffness = 1500f),
            EnterScaleMapper
        )
    }

    /**
     * Compose passes the offset for a full slide, and returning 75% of it starts content nearer
     * than a full slide. For example, a full slide of 400 px gives 300, and 3 gives 2 after 2.25
     * is rounded.
     */
    private object EnterScaleMapper : (Int) -> Int {
        override fun invoke(it: Int): Int {
            return (it * 0.75).roundToInt()
        }
    }
}

private object ExitFadeSpec : (AnimatedContentTransitionScope<Any?>) -> ExitTransition {
    override fun invoke(spec: AnimatedContentTransitionScope<Any?>): ExitTransition {
        return fadeOut(j_2.l(50)) + spec.slideOutOfContainer(
            AnimatedContentTransitionScope.SlideDirection.Companion.c(),
            j_2.j(stiffness = 1500f),
            ExitScaleMapper
        )
    }

    /**
     * The exit moves only a quarter of the full distance, so 400 becomes 100 while the content
     * fades out.
     */
    private object ExitScaleMapper : (Int) -> Int {
        override fun invoke(it: Int): Int {
            return (it * 0.25).roundToInt()
        }
    }
}

private object EnterSlideSpec : (AnimatedContentTransitionScope<Any?>) -> EnterTransition {
    override fun invoke(spec: AnimatedContentTransitionScope<Any?>): EnterTransition {
        return fadeIn(j_2.l(50)) + spec.slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.Companion.d(),
            j_2.j(stiffness = 1500f),
            EnterSlideScaleMapper
        )
    }

    private object EnterSlideScaleMapper : (Int) -> Int {
        override fun invoke(it: Int): Int {
            return (it * 0.75).roundToInt()
        }
    }
}

private object ExitSlideSpec : (AnimatedContentTransitionScope<Any?>) -> ExitTransition {
    override fun invoke(spec: AnimatedContentTransitionScope<Any?>): ExitTransition {
        return fadeOut(j_2.l(50)) + spec.slideOutOfContainer(
            AnimatedContentTransitionScope.SlideDirection.Companion.d(),
            j_2.j(stiffness = 1500f),
            ExitSlideScaleMapper
        )
    }

    /**
     * Returns the full offset unchanged, so this exit travels the whole distance, unlike the 25%
     * used by ExitFadeSpec.
     */
    private object ExitSlideScaleMapper : (Int) -> Int {
        override fun invoke(it: Int): Int {
            return it
        }
    }
}

/** [enterFade] and [exitFade] under the names that the coupon limitation's nav host calls. */
fun <T> enterFadeTransition() = enterFade<T>()

fun <T> exitFadeTransition() = exitFade<T>()
