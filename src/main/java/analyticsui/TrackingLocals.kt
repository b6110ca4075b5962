package analyticsui

import androidx.compose.runtime.ProvidableCompositionLocal
import app.tracking.AnalyticsTracker

val LocalAnalyticsTracker: ProvidableCompositionLocal<AnalyticsTracker?> get() = app.tracking.compose.LocalAnalyticsTracker
