/*
 * Builds AnalyticsEvent instances and parameter pairs for dashboard screens. trackSegment turns a
 * chart segment's display name back into a click name by comparing it with localized strings, and
 * trackPeriod formats the selected month. The trackingScreenValue extension gives each ReportType
 * its screen name. timeframeParam and entrySourceParam return single key/value pairs that fit the
 * vararg extras of builders such as trackOrdering and trackSorting.
 */
package app.dashboard.tracking

import analytics.AnalyticsEvent
import analytics.AnalyticsEvent as TrackingEvent
import android.content.Context
import app.insights.ReportType
import app.resources.Strings
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.TrafficAcquisitionSource
import org.threeten.bp.YearMonth

/**
 * Builders for dashboard tracking events and their parameters.
 */

fun trackSegment(context: Context, screen: String, segmentName: String?): TrackingEvent =
    AnalyticsEvent.create(
        screen,
        when (segmentName) {
            // segmentName is compared for equality with each resolved string in turn, so the first
            // match wins. A null or unmatched name falls through to click_chart_unselect, and the
            // event carries no parameters.
            context.getString(Strings.segmentNewCustomers) -> "click_chart_new_customers"
            context.getString(Strings.segmentReturningCustomers1Month) -> "click_chart_returning_customers_1_mth"
            context.getString(Strings.segmentReturningCustomers2MonthsTo1Year) -> "click_chart_returning_customers_2_mth_to_1_yr"
            context.getString(Strings.segmentReturningCustomers3MonthsTo1Year) -> "click_chart_returning_customers_3_mth_to_1_yr"
            else -> "click_chart_unselect"
        },
    )

/**
 * The month is zero-padded to two digits and followed by a slash and the full year, so month 3
 * produces a value starting with 03/ and month 11 one starting with 11/.
 */
fun trackPeriod(screen: String, yearMonth: YearMonth): TrackingEvent =
    AnalyticsEvent.create(
        screen,
        "click_period",
        "selectedPeriod" to
            yearMonth.monthValue.toString().padStart(2, '0') + "/" + yearMonth.year,
    )

/**
 * Maps a [ReportType] to its tracking screen name.
 */
internal val ReportType.trackingScreenValue: String
    get() =
        when (this) {
            // There is no else branch, so every ReportType must be listed. These names are
            // independent of MetricClickLabels: RealTimeViewByProduct is realtime_view_by_product
            // here but click_realtime_views_by_product there.
            ReportType.TotalAccumulativeSalesPerMonth -> "myshop-dashboard-total_sales"
            ReportType.TotalSalesPerMonth -> "myshop-dashboard-total_sales_per_month"
            ReportType.MonthlyAverageOrderVolume -> "myshop-dashboard-monthly_avg_order_volume"
            ReportType.MonthlyAverageOrderPerCustomer -> "myshop-dashboard-monthly_avg_order_per_customer"
            ReportType.NewOrReturningCustomerRatio -> "myshop-dashboard-customer_ratio"
            ReportType.TopSellingProducts -> "myshop-dashboard-product_performance"
            ReportType.ChatOrStorefrontConversionRate -> "myshop-dashboard-conversion_rate"
            ReportType.PromotionRatioPerMonth -> "myshop-dashboard-promotions_per_month"
            ReportType.TopWelmeTiaPromotions -> "myshop-dashboard-welmetia_pref"
            ReportType.TopCoupons -> "myshop-dashboard-coupon_pref"
            ReportType.TopLiveSessions -> "myshop-dashboard-live_pref"
            ReportType.DailyTotalSales -> "myshop-dashboard-daily_total_sales"
            ReportType.DailyTopSellingProducts -> "myshop-dashboard-daily_top_selling_product"
            ReportType.DailyTopPaymentMethods -> "myshop-dashboard-daily_top_payment_channel"
            ReportType.DailyTopShippingMethods -> "myshop-dashboard-daily_top_shipping_method"
            ReportType.MonthlyTrafficAcquisition -> "myshop-dashboard-sales_by_entry_source"
            ReportType.RealTimeVisitors -> "myshop-dashboard-realtime_visitors"
            ReportType.RealTimeShopPerformance -> "myshop-dashboard-realtime_shop_performance"
            ReportType.RealTimeVisitorsByEntrySource -> "myshop-dashboard-realtime_visitors_by_entry_source"
            ReportType.RealTimeViewByProduct -> "myshop-dashboard-realtime_view_by_product"
        }

/**
 * Uses the key timeframe with the timeframe's trackingValue as its value.
 */
internal fun timeframeParam(timeframe: RealTimeDataTimeframe): Pair<String, String> =
    "timeframe" to timeframe.trackingValue

/**
 * Uses the key entrySource with the source's value property as its value.
 */
internal fun entrySourceParam(source: TrafficAcquisitionSource): Pair<String, String> =
    "entrySource" to source.value
