package tracking

/** The composition's analytics tracker (app.tracking.compose's), under the name the home screen reads. */
val trackerLocal get() = app.tracking.compose.LocalTracker
val LocalTracker get() = app.tracking.compose.LocalTracker

/** The same tracker, as the shipping settings screen reads it to record its events. */
val LocalTrackingDataProvider get() = app.tracking.compose.LocalTracker

/** The same tracker and the screen-view effect (app.tracking.compose's), as the flash-sale listing reads them. */
val LocalAnalyticsTracker get() = app.tracking.compose.LocalTracker

/** The screen-view effect; the total sales per month name its screen [screenId]. */
@androidx.compose.runtime.Composable
fun screenViewingEffect(screen: String? = null, screenId: String? = null) = app.tracking.compose.screenViewingEffect(screen ?: screenId!!)

/** The screen-view effect under the name the daily sales call it by. */
@androidx.compose.runtime.Composable
fun TrackScreenView(screen: String) = app.tracking.compose.TrackScreenView(screen)

/** The screen-view effect under the name the customer ratio calls it by. */
@androidx.compose.runtime.Composable
fun ScreenViewingEffect(route: String) = app.tracking.compose.screenViewingEffect(route)

/** The screen-view effect under the name the top live sessions call it by. */
@androidx.compose.runtime.Composable
fun acceptSegmentTrack(screen: String) = app.tracking.compose.screenViewingEffect(screen)

/** The screen's tracking name (app.tracking.compose's), as the MyPayment form's body provides it. */
val LocalScreenName get() = app.tracking.compose.LocalScreenName
