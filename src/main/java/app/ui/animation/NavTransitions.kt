/*
 * Holds four navigation transitions as top-level values, each built once, when this file's values
 * are first read, by calling the function of the same name in the animation package, so callers
 * share one lambda instance per transition.
 */
package app.ui.animation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

// The navigation transitions of animation/TransitionSpecs.kt, as the values that the dashboard's nav host passes.

val enterFadeSpec: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = animation.enterFadeSpec()
val exitFadeSpec: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = animation.exitFadeSpec()
val enterSlideSpec: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = animation.enterSlideSpec()
val exitSlideSpec: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = animation.exitSlideSpec()
