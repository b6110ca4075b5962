package threadSearchDao

import androidx.compose.runtime.call

// Compose animation's scope under the decompiled code's short name: the scope of a form field's slot that shows and
// hides with its content (the supporting text).
typealias BannerVisibilityScope = androidx.compose.animation.AnimatedVisibilityScope

/** The same scope under its own name, as the MyPayment bottom sheet's check mark slot takes it. */
typealias AnimatedVisibilityScope = androidx.compose.animation.AnimatedVisibilityScope

/** AnimatedVisibility in the decompiled call form of the product editor's app bar action (`default` marks the arguments left out). */
object CheckBoxComposable {
    fun checkBox(
        scope: layout.AppBarScope, visible: Boolean, modifier: androidx.compose.ui.Modifier?,
        enter: androidx.compose.animation.EnterTransition?, exit: androidx.compose.animation.ExitTransition?, label: String?,
        content: Function3<BannerVisibilityScope, androidx.compose.runtime.Composer, Int, Any?>,
        composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
    ) = composer.call {
        androidx.compose.animation.AnimatedVisibility(
            visible, modifier ?: androidx.compose.ui.Modifier, enter ?: (androidx.compose.animation.fadeIn() + androidx.compose.animation.expandIn()),
            exit ?: (androidx.compose.animation.shrinkOut() + androidx.compose.animation.fadeOut()), label ?: "AnimatedVisibility",
        ) { content(this, androidx.compose.runtime.currentComposer, 0) }
    }
}
