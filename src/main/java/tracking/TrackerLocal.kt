package tracking

/** The composition's analytics tracker (app.tracking.compose's), under the name the home screen reads. */
val trackerLocal get() = app.tracking.compose.LocalTracker
val LocalTracker get() = app.tracking.compose.LocalTracker

/** The same tracker, as the shipping settings screen reads it to record its events. */
val LocalTrackingDataProvider get() = app.tracking.compose.LocalTracker
