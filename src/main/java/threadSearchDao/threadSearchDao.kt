package threadSearchDao

// Compose animation's scope under the decompiled code's short name: the scope of a form field's slot that shows and
// hides with its content (the supporting text).
typealias BannerVisibilityScope = androidx.compose.animation.AnimatedVisibilityScope
