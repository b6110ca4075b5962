package t

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope

// compose-animation's scopes under the decompiled code's short names.

typealias b_2 = AnimatedContentScope

typealias e_2 = AnimatedVisibilityScope

typealias AnimatedContentScope = androidx.compose.animation.AnimatedContentScope

typealias ContentTransform = androidx.compose.animation.ContentTransform

typealias i_2 = androidx.compose.animation.ContentTransform

/** ContentTransform under the name that the onboarding wizard's step transition gives it. */
typealias ButtonStyle = androidx.compose.animation.ContentTransform

typealias AnimatedVisibilityScope = androidx.compose.animation.AnimatedVisibilityScope
