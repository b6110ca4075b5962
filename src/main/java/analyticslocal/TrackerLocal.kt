package analyticslocal

/** The app's tracker local under the name that the thread search reads it. */
val LocalTrackerLocal get() = app.tracking.compose.LocalAnalyticsTracker
