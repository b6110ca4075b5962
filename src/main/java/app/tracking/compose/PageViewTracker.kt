package app.tracking.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import app.tracking.AnalyticsTracker

/** The tracker local under the name that the product selection's preview reads. */
val LocalPageViewTracker: ProvidableCompositionLocal<AnalyticsTracker?> get() = LocalAnalyticsTracker
