package threadSearchDao

// Compose animation's scope under the decompiled code's short name: the scope of a form field's slot that shows and
// hides with its content (the supporting text).
typealias BannerVisibilityScope = androidx.compose.animation.AnimatedVisibilityScope

/** The same scope under its own name, as the MyPayment bottom sheet's check mark slot takes it. */
typealias AnimatedVisibilityScope = androidx.compose.animation.AnimatedVisibilityScope
