package t

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.call

// compose-animation's scopes under the decompiled code's short names.

typealias b_2 = AnimatedContentScope

typealias e_2 = AnimatedVisibilityScope

typealias AnimatedContentScope = androidx.compose.animation.AnimatedContentScope

typealias ContentTransform = androidx.compose.animation.ContentTransform

typealias i_2 = androidx.compose.animation.ContentTransform

/** ContentTransform under the name that the onboarding wizard's step transition gives it. */
typealias ButtonStyle = androidx.compose.animation.ContentTransform

typealias AnimatedVisibilityScope = androidx.compose.animation.AnimatedVisibilityScope

/**
 * AnimatedVisibilityKt under its short name: d is ColumnScope.AnimatedVisibility in the decompiled call form (content as a
 * composable lambda object on AnimatedVisibilityScope; the mask's bits 1 to 4 leave modifier, enter, exit, label out).
 */
object d_2 {
    @Suppress("UNCHECKED_CAST")
    fun d(
        scope: androidx.compose.foundation.layout.ColumnScope, visible: Boolean, modifier: androidx.compose.ui.Modifier?,
        enter: androidx.compose.animation.EnterTransition?, exit: androidx.compose.animation.ExitTransition?, label: String?,
        content: Any, composer: androidx.compose.runtime.Composer?, changed: Int, default: Int,
    ) = composer!!.call {
        with(scope) {
            androidx.compose.animation.AnimatedVisibility(
                visible, modifier ?: androidx.compose.ui.Modifier,
                if (default and 4 != 0 || enter == null) androidx.compose.animation.fadeIn() + androidx.compose.animation.expandVertically() else enter,
                if (default and 8 != 0 || exit == null) androidx.compose.animation.fadeOut() + androidx.compose.animation.shrinkVertically() else exit,
                label ?: "AnimatedVisibility",
            ) { (content as (AnimatedVisibilityScope, androidx.compose.runtime.Composer?, Int) -> Unit)(this, androidx.compose.runtime.currentComposer, 0) }
        }
    }
}
