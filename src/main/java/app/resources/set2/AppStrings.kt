package app.resources.set2

import app.resources.R

/** The daily sales screen's texts, each a resource of values/strings_dashboard_charts.xml. */
object AppStrings {
    val dailySalesSubtitle: Int = R.string.daily_sales_subtitle
}
