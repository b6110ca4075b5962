package visibility

// Compose animation's scope under the decompiled code's short name (a form field's animated slot).
typealias BannerVisibilityScope = androidx.compose.animation.AnimatedVisibilityScope
