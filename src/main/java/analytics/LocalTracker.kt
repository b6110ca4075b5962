package analytics

/** The composition's analytics tracker, as the stock editor reads it. */
val LocalTracker get() = app.tracking.compose.LocalTracker
