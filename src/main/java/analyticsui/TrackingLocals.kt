package analyticsui

import androidx.compose.runtime.ProvidableCompositionLocal
import app.tracking.AnalyticsTracker

val LocalAnalyticsTracker: ProvidableCompositionLocal<AnalyticsTracker?> get() = app.tracking.compose.LocalAnalyticsTracker

/** The screen's analytics tracker local, under the name the create-account preview reads it by. */
val LocalTracker: ProvidableCompositionLocal<AnalyticsTracker?> get() = app.tracking.compose.LocalAnalyticsTracker

/** The screen view's effect under this package's name (the promotion's variant sheet). */
@androidx.compose.runtime.Composable
fun ScreenViewingEffect(screenName: String) = app.tracking.compose.ScreenViewingEffect(screenName)

/** The screen's tracking name local (app.tracking.compose's), under the name that the MyPayment form provides it by. */
val LocalTrackingScreen: ProvidableCompositionLocal<String?> get() = app.tracking.compose.LocalScreenName

/** The screen view's effect under the name that the MyPayment form calls. */
@androidx.compose.runtime.Composable
fun TrackScreen(screen: String) = app.tracking.compose.ScreenViewingEffect(screen)
