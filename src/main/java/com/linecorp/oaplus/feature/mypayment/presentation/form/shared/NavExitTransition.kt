/*
 * Supplies the exit transition for a navigation destination: a fade-out driven by a snap spec, so
 * the leaving screen disappears at once. The scope argument is ignored.
 */
package com.linecorp.oaplus.feature.mypayment.presentation.form.shared

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.snap
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

private object NavExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        fadeOut(snap())
}
