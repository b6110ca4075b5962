package dashboard.compose.component

/** The receiver of a chart metric summary's title, value and extra slots. */
object ChartMetricSummaryScope

/** The receiver of a chart metric summary surface's content. */
object ChartMetricSummarySurfaceScope
