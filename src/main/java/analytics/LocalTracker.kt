package analytics

/** The composition's analytics tracker, as the stock editor reads it. */
val LocalTracker get() = app.tracking.compose.LocalTracker

/** The screen-view effect (app.tracking.compose's), under the names the monthly order reports call. */
@androidx.compose.runtime.Composable
fun screenViewingEffect(screen: String) = app.tracking.compose.screenViewingEffect(screen)

@androidx.compose.runtime.Composable
fun TrackScreenView(screen: String) = app.tracking.compose.screenViewingEffect(screen)
