package analyticsui

import androidx.compose.runtime.ProvidableCompositionLocal
import app.tracking.AnalyticsTracker

val LocalAnalyticsTracker: ProvidableCompositionLocal<AnalyticsTracker?> get() = app.tracking.compose.LocalAnalyticsTracker

/** The screen's analytics tracker local, under the name the create-account preview reads it by. */
val LocalTracker: ProvidableCompositionLocal<AnalyticsTracker?> get() = app.tracking.compose.LocalAnalyticsTracker

/** The screen view's effect under this package's name (the promotion's variant sheet). */
@androidx.compose.runtime.Composable
fun ScreenViewingEffect(screenName: String) = app.tracking.compose.ScreenViewingEffect(screenName)
