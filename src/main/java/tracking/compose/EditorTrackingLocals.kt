package tracking.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.tracking.AnalyticsTracker

/** The channel that an editor's events are sent for; the verification activities provide it. */
val LocalChannelId: ProvidableCompositionLocal<String?> = staticCompositionLocalOf { null }

/** The screen's analytics tracker (app.tracking.compose's), under the name that the general info editor reads. */
val LocalEventTracker: ProvidableCompositionLocal<AnalyticsTracker?> get() = app.tracking.compose.LocalAnalyticsTracker
