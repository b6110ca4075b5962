package androidx.compose.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** AnimatedVisibility with its content given as a decompiled composable lambda (scope, composer, changed). */
@Composable
fun AnimatedVisibility(visible: Boolean, content: (AnimatedVisibilityScope, Composer, Int) -> Unit) =
    AnimatedVisibility(visible = visible) { content(this, currentComposer, 0) }

/** AnimatedVisibility in the decompiled call form (visible, modifier, enter, exit, label, content, composer, changed, defaults). */
fun AnimatedVisibility(
    visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?,
    content: (AnimatedVisibilityScope, Composer, Int) -> Any?, composer: Composer, changed: Int, defaults: Int,
) = composer.call {
    AnimatedVisibility(visible, modifier ?: Modifier, enter ?: fadeIn() + expandIn(), exit ?: shrinkOut() + fadeOut(), label ?: "AnimatedVisibility") {
        content(this, currentComposer, 0)
    }
}

/** AnimatedContentTransitionScope under the decompiled code's short name (its transition specs' receiver). */
typealias d_2<S> = AnimatedContentTransitionScope<S>

/** RowScope's AnimatedVisibility in the decompiled call form (visible, modifier, enter, exit, label, content, composer, changed, changed1). */
fun androidx.compose.foundation.layout.RowScope.AnimatedVisibility(
    visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?,
    content: (AnimatedVisibilityScope, Composer, Int) -> Any?, composer: Composer, changed: Int, changed1: Int,
) = composer.call {
    AnimatedVisibility(visible, modifier ?: Modifier, enter ?: fadeIn() + expandHorizontally(), exit ?: fadeOut() + shrinkHorizontally(), label ?: "AnimatedVisibility") {
        content(this, currentComposer, 0)
    }
}

/** ColumnScope's AnimatedVisibility in the decompiled call form, its receiver passed first. */
fun AnimatedVisibility(
    scope: androidx.compose.foundation.layout.ColumnScope, visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?,
    label: String?, content: (AnimatedVisibilityScope, Composer, Int) -> Any?, composer: Composer, changed: Int, defaults: Int,
) = composer.call {
    scope.AnimatedVisibility(visible, modifier ?: Modifier, enter ?: fadeIn() + expandVertically(), exit ?: fadeOut() + shrinkVertically(), label ?: "AnimatedVisibility") {
        content(this, currentComposer, 0)
    }
}

/** ColumnScope's AnimatedVisibility in the decompiled call form on its receiver (changed, changed1). */
@JvmName("columnAnimatedVisibilityCall")
fun androidx.compose.foundation.layout.ColumnScope.AnimatedVisibility(
    visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?,
    content: (AnimatedVisibilityScope, Composer, Int) -> Any?, composer: Composer, changed: Int, changed1: Int,
) = AnimatedVisibility(this, visible, modifier, enter, exit, label, content, composer, changed, changed1)
