package animation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

// A nav host's transitions under the names that the product picker gives them: a screen slides in over the one that
// fades out, and slides out again over the one that fades back in.
val navigationEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = enterSlide()
val navigationExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = exitFade()
val navigationPopEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = enterFade()
val navigationPopExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = exitSlide()
