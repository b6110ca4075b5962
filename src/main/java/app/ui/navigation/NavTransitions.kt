/*
 * Four transition lambdas, each built once from the animation package's factories, for a nav
 * host's enter, exit, pop-enter and pop-exit parameters.
 */
package app.ui.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import animation.enterFade
import animation.enterSlide
import animation.exitFade
import animation.exitSlide

// The app's nav hosts' transitions: forward moves fade, back moves slide (animation.TransitionSpecs).

val defaultEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = enterFade()
val defaultExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = exitFade()
/**
 * The pop pair runs on back navigation, as the top entry leaves the stack.
 */
val defaultPopEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = enterSlide()
val defaultPopExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = exitSlide()
