/*
 * Collects the resource ids used by the dashboard charts and the monthly product performance
 * table. These are data-set labels, column names with their descriptions, and the value font. All
 * ids come from app.resources' R class, so a renamed or removed resource breaks the build here.
 */
package app.resources.set2

import app.resources.R

/** The chart builders' data-set labels, each a resource of values/strings_dashboard_charts.xml. */
object StringIds {
    /** The top-selling products' columns' info title. */
    val appBarTitle: Int = R.string.column_info_title
    // The monthly product performance table's columns (values/strings_dashboard_columns.xml).
    val productNameFullName: Int = R.string.performance_product_name
    /**
     * Each table column has a FullName and a Description pair; add or remove both together.
     */
    val productNameDescription: Int = R.string.performance_product_name_description
    val priceFullName: Int = R.string.performance_price
    val priceDescription: Int = R.string.performance_price_description
    val totalVisitorFullName: Int = R.string.performance_total_visitor
    val totalVisitorDescription: Int = R.string.performance_total_visitor_description
    val totalVisitFullName: Int = R.string.performance_total_visit
    val totalVisitDescription: Int = R.string.performance_total_visit_description
    val totalAddToCartFullName: Int = R.string.performance_total_add_to_cart
    val totalAddToCartDescription: Int = R.string.performance_total_add_to_cart_description
    val totalOrderFullName: Int = R.string.performance_total_order
    val totalOrderDescription: Int = R.string.performance_total_order_description
    /**
     * The two ratio columns: add-to-cart per visit and orders per visit.
     */
    val addToCartPerVisitFullName: Int = R.string.performance_add_to_cart_per_visit
    val addToCartPerVisitDescription: Int = R.string.performance_add_to_cart_per_visit_description
    val orderPerVisitFullName: Int = R.string.performance_order_per_visit
    val orderPerVisitDescription: Int = R.string.performance_order_per_visit_description
    /**
     * From here on, the chart data-set labels are listed alphabetically by property name.
     */
    val accumulativeCustomers: Int = R.string.chart_accumulative_customers
    val accumulativeGmv: Int = R.string.chart_accumulative_gmv
    val accumulativeOrders: Int = R.string.chart_accumulative_orders
    val averageOrderAmount: Int = R.string.chart_average_order_amount
    val averageOrderNumberPerCustomer: Int = R.string.chart_average_order_number_per_customer
    val chatOrder: Int = R.string.chart_chat_order
    val eventsLast60Minutes: Int = R.string.chart_events_last_60_minutes
    val eventsSinceStartOfDay: Int = R.string.chart_events_since_start_of_day
    val monthlyCustomers: Int = R.string.chart_monthly_customers
    val monthlyGiftOrders: Int = R.string.chart_monthly_gift_orders
    val monthlyGmv: Int = R.string.chart_monthly_gmv
    val monthlyItemsSold: Int = R.string.chart_monthly_items_sold
    val monthlyOrders: Int = R.string.chart_monthly_orders
    /**
     * The customer segment labels, in order: new, then returning within one month, two months, and
     * three to twelve months. app.resources.Strings holds the same ids under its segment names.
     */
    val newCustomers: Int = R.string.chart_new_customers
    val returningIn1Month: Int = R.string.chart_returning_in_1_month
    val returningIn2Months: Int = R.string.chart_returning_in_2_months
    val returningIn3To12Months: Int = R.string.chart_returning_in_3_to_12_months
    val storefront: Int = R.string.chart_storefront
    /**
     * These are the same ids as StringResources.todayLabel and yesterdayLabel in this package.
     */
    val today: Int = R.string.chart_today
    val visitorsLast60Minutes: Int = R.string.chart_visitors_last_60_minutes
    val visitorsSinceStartOfDay: Int = R.string.chart_visitors_since_start_of_day
    val yesterday: Int = R.string.chart_yesterday
}

/** The charts' value font. */
object FontIds {
    /**
     * Chart values use the regular app font, while app.resources.Fonts gives the axis labels the
     * heading font.
     */
    val chartValueFont: Int = R.font.app_font_regular
}
