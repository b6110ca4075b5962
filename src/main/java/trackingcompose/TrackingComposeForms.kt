package trackingcompose

import androidx.compose.runtime.Composable

/** The composition's analytics tracker and the screen-view effect (app.tracking.compose's), as the shipping-method picker reads them. */
val LocalTracker get() = app.tracking.compose.LocalTracker

@Composable
fun TrackScreenView(screen: String) = app.tracking.compose.TrackScreenView(screen)
