package androidx.compose.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/** AnimatedVisibility with its content given as a decompiled composable lambda (scope, composer, changed). */
@Composable
fun AnimatedVisibility(visible: Boolean, content: (AnimatedVisibilityScope, Composer, Int) -> Unit) =
    AnimatedVisibility(visible = visible) { content(this, currentComposer, 0) }

/** AnimatedContentTransitionScope under the decompiled code's short name (its transition specs' receiver). */
typealias d_2<S> = AnimatedContentTransitionScope<S>
