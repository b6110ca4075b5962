package tracking

import androidx.compose.runtime.Composable
import app.tracking.AnalyticsTracker
import analytics.AnalyticsEvent

/** The screen-view effect, as the daily top shipping methods name it. */
@Composable
fun LogScreenView(screen: String) = app.tracking.compose.screenViewingEffect(screen)

/** Sends [event], as the daily top shipping methods name it. */
fun AnalyticsTracker.log(event: AnalyticsEvent) = track(event)
