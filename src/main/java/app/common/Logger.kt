package app.common

/** The app's logger, under the name the announcement data calls it by. */
typealias Logger = logging.Logger

/** AnimatedVisibility's content scope under the name that the MyPayment form's error slots import. */
typealias BannerVisibilityScope = androidx.compose.animation.AnimatedVisibilityScope
