package app.dashboard.tracking

import app.insights.ReportType

/**
 * Maps a [ReportType] to its click event name without the `click_` prefix,
 * used as the ordering param value.
 */
internal object OrderingLabelMapper {
    /**
     * Only a leading "click_" is removed, so click_total_sales becomes total_sales. Labels without
     * the prefix pass through unchanged.
     */
    operator fun invoke(it: ReportType): CharSequence = MetricClickLabels.toClickLabel(it).removePrefix("click_")
}
