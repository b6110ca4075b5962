package visibility

// Compose animation's scope under the decompiled code's short name (a form field's animated slot).
typealias BannerVisibilityScope = androidx.compose.animation.AnimatedVisibilityScope

// The same scope under the name the shipping form's banner slots give it.
typealias VisibleOn = androidx.compose.animation.AnimatedVisibilityScope
