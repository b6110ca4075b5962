package animation

import androidx.compose.animation.AnimatedContentTransitionScope

/** The slide direction under the short name that this package's specs read it by. */
fun AnimatedContentTransitionScope.SlideDirection.Companion.c(): AnimatedContentTransitionScope.SlideDirection = Left
