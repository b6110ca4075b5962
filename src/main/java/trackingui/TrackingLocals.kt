package trackingui

/** The screen's analytics tracker local, under the name the account list reads it by. */
val LocalTracker get() = app.tracking.compose.LocalTracker

/** Tracks the screen's view once it is shown. */
@androidx.compose.runtime.Composable
fun TrackScreen(screen: String) = app.tracking.compose.ScreenViewingEffect(screen)

/** The screen's analytics tracker local, under the name the create-account form reads it by. */
val LocalAnalyticsTracker get() = app.tracking.compose.LocalAnalyticsTracker

/** The same tracker local and the screen-view effect, under the names the coupon's product picker reads them by. */
val trackerLocal get() = app.tracking.compose.LocalTracker

@androidx.compose.runtime.Composable
fun screenViewingEffect(screen: String) = app.tracking.compose.screenViewingEffect(screen)
