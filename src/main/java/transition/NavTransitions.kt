package transition

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

/** The screens' navigation transitions: forward slides in from the end, back slides out to it. */
typealias NavEnter = AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition
typealias NavExit = AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition

fun defaultEnterTransition(): NavEnter = { slideIntoContainer(SlideDirection.Start) }

fun defaultExitTransition(): NavExit = { slideOutOfContainer(SlideDirection.Start) }

fun defaultPopEnterTransition(): NavEnter = { slideIntoContainer(SlideDirection.End) }

fun defaultPopExitTransition(): NavExit = { slideOutOfContainer(SlideDirection.End) }

/** The same transitions as values, as the flash-sale search's inner graph passes them. */
val defaultEnterTransition: NavEnter get() = defaultEnterTransition()
val defaultExitTransition: NavExit get() = defaultExitTransition()
val defaultPopEnterTransition: NavEnter get() = defaultPopEnterTransition()
val defaultPopExitTransition: NavExit get() = defaultPopExitTransition()
