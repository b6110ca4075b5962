package visibility

// Compose animation's scope under the decompiled code's short name (a form field's animated slot).
typealias BannerVisibilityScope = androidx.compose.animation.AnimatedVisibilityScope

// The same scope under the name the shipping form's banner slots give it.
typealias VisibleOn = androidx.compose.animation.AnimatedVisibilityScope

/** Compose's AnimatedVisibility in a row, as the coupon detail's conditions row calls it. */
@androidx.compose.runtime.Composable
fun androidx.compose.foundation.layout.RowScope.AnimatedVisibility(
    visible: Boolean,
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    content: @androidx.compose.runtime.Composable androidx.compose.animation.AnimatedVisibilityScope.() -> Unit,
) = androidx.compose.animation.AnimatedVisibility(visible = visible, modifier = modifier, content = content)
