/*
 * Supplies the enter transition for a navigation destination: a fade-in driven by a snap spec, so
 * the screen appears at full opacity at once. The scope argument is ignored.
 */
package com.linecorp.oaplus.feature.mypayment.presentation.form.shared

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.snap
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

private object NavEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        fadeIn(snap())
}
