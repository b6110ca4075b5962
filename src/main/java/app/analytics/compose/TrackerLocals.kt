package app.analytics.compose

/** The app's tracker local under the package that the quick filter editor reads it from. */
val LocalTracker get() = app.tracking.compose.LocalAnalyticsTracker
