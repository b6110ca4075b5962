package transitions

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import animation.codeChangeTransition
import com.linecorp.renvizo.core.common.result.Result

/** A result's content transition: a fade when its state changes (loading, error, success), none otherwise. */
fun <T> Result.Companion.contentTransition(): AnimatedContentTransitionScope<Result<T>>.() -> ContentTransform =
    codeChangeTransition<T>()

// The nav hosts' transitions, under the names that the create-account form's host reads.

val navEnterTransition = app.navigation.navEnterTransition
val navExitTransition = app.navigation.navExitTransition
val navPopEnterTransition = app.navigation.navPopEnterTransition
val navPopExitTransition = app.navigation.navPopExitTransition

/** The nav hosts' transitions as the product search's host asks for them. */
object NavTransitions {
    fun enterTransition() = app.ui.navigation.defaultEnterTransition
    fun exitTransition() = app.ui.navigation.defaultExitTransition
    fun popEnterTransition() = app.ui.navigation.defaultPopEnterTransition
    fun popExitTransition() = app.ui.navigation.defaultPopExitTransition
}

/** The nav hosts' default transitions in the call form that the MyPayment form's host reads. */
fun defaultEnterTransition() = app.ui.navigation.defaultEnterTransition
fun defaultExitTransition() = app.ui.navigation.defaultExitTransition
fun defaultPopEnterTransition() = app.ui.navigation.defaultPopEnterTransition
fun defaultPopExitTransition() = app.ui.navigation.defaultPopExitTransition

/** The same transitions as values, as the coupon's product picker's host passes them. */
val defaultEnterTransition = app.ui.navigation.defaultEnterTransition
val defaultExitTransition = app.ui.navigation.defaultExitTransition
val defaultPopEnterTransition = app.ui.navigation.defaultPopEnterTransition
val defaultPopExitTransition = app.ui.navigation.defaultPopExitTransition
