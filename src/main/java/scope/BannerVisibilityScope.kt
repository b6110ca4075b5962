package scope

/** Compose animation's scope of a form field's supporting-text slot, under the name the MyPayment address fields use. */
typealias BannerVisibilityScope = androidx.compose.animation.AnimatedVisibilityScope
