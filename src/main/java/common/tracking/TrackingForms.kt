package common.tracking

import androidx.compose.runtime.Composable

/** The screen's tracker and its screen-view effect, under the names that the daily top payment methods use. */
val LocalGaTracker get() = app.tracking.compose.LocalTracker

@Composable
fun ScreenViewingTrackingEffect(screenName: String) = app.tracking.compose.screenViewingEffect(screenName)
