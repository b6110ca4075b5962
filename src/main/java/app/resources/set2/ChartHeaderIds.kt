package app.resources.set2

import app.resources.R

/** The chart markers' layout (res/layout/chart_header_view.xml). */
object LayoutIds {
    val chartHeaderView: Int = R.layout.chart_header_view
}

/** The text rows of the chart markers' layout. */
object ViewIds {
    val contentText: Int = R.id.chart_header_content_text
    val contentText2: Int = R.id.chart_header_content_text2
    val contentText3: Int = R.id.chart_header_content_text3
    val contentText4: Int = R.id.chart_header_content_text4
}

/** Texts of the chart markers (values/strings_dashboard_charts.xml). */
object StringResources {
    val visitorsLabel: Int = R.string.chart_visitors_label
    val todayLabel: Int = R.string.chart_today
    val yesterdayLabel: Int = R.string.chart_yesterday
    val hourlyRevenueChange: Int = R.string.chart_hourly_revenue_change
    val accumulativeSalesChange: Int = R.string.chart_accumulative_sales_change
}
