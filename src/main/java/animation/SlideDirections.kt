package animation

import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection

// The slide directions under the short names that this package's specs read them by: new content
// comes up from below (c) or down from above (d), as numbers roll.

fun SlideDirection.Companion.c(): SlideDirection = Up

fun SlideDirection.Companion.d(): SlideDirection = Down
