package analyticscompose

import androidx.compose.runtime.Composable

/** The composition's analytics tracker (app.tracking.compose's), under the name the shipping settings read. */
val LocalGlobalTracker get() = app.tracking.compose.LocalTracker

/** A screen view, sent once when the screen enters composition (trackingui's). */
@Composable
fun TrackScreen(screen: String) = trackingui.TrackScreen(screen)
