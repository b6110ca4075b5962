package animation

import androidx.navigation.NavBackStackEntry

// The navigation transitions of TransitionSpecs.kt, under the names that the shop info editor's host gives them.
fun enterFadeSpec() = enterFade<NavBackStackEntry>()
fun exitFadeSpec() = exitFade<NavBackStackEntry>()
fun enterSlideSpec() = enterSlide<NavBackStackEntry>()
fun exitSlideSpec() = exitSlide<NavBackStackEntry>()

// The same transitions under the names that the category selector's and the product picker's hosts give them: fade forward, slide back.
val navigationEnterTransition = enterFade<NavBackStackEntry>()
val navigationExitTransition = exitFade<NavBackStackEntry>()
val navigationPopEnterTransition = enterSlide<NavBackStackEntry>()
val navigationPopExitTransition = exitSlide<NavBackStackEntry>()

/** AnimatedVisibility's content scope under the name that the MyPayment payout editor's error slot imports. */
typealias BannerVisibilityScope = androidx.compose.animation.AnimatedVisibilityScope
