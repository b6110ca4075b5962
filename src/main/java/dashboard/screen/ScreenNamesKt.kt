/*
 * Maps each report type to its display name. nameRes returns the string resource id from a when
 * expression with no else branch, so a new ReportType value needs a branch here before the code
 * compiles. fullName resolves that id with stringResource, so it can only be read from composable
 * code. nameRes can also be used outside composition.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.insights.ReportType
import dashboard.R

/**
 * The getter is composable because stringResource reads the current composition's resources, so
 * the text follows the active locale.
 */
val ReportType.fullName: String
    @Composable
    get() {
        return stringResource(nameRes)
    }

/**
 * This returns a plain Int id, so code outside composition can resolve the same name through a
 * Context.
 */
val ReportType.nameRes: Int
    get() {
        return when (this) {
            ReportType.TotalAccumulativeSalesPerMonth -> R.string.total_accumulative_sales_per_month
            ReportType.TotalSalesPerMonth -> R.string.total_sales_per_month
            ReportType.MonthlyAverageOrderVolume -> R.string.monthly_average_order_volume
            ReportType.MonthlyAverageOrderPerCustomer -> R.string.monthly_average_order_per_customer
            ReportType.NewOrReturningCustomerRatio -> R.string.new_or_returning_customer_ratio
            ReportType.DailyTotalSales -> R.string.daily_total_sales
            ReportType.MonthlyTrafficAcquisition -> R.string.monthly_traffic_acquisition
            ReportType.TopSellingProducts -> R.string.top_selling_products
            ReportType.ChatOrStorefrontConversionRate -> R.string.chat_or_storefront_conversion_rate
            ReportType.PromotionRatioPerMonth -> R.string.promotion_ratio_per_month
            // The resource name does not match the case name here. The pairing comes only from
            // this branch, not from naming.
            ReportType.TopWelmeTiaPromotions -> R.string.top_wow_items_promotions
            ReportType.TopCoupons -> R.string.top_coupons
            ReportType.TopLiveSessions -> R.string.top_live_sessions
            ReportType.DailyTopPaymentMethods -> R.string.daily_top_payment_methods
            ReportType.DailyTopShippingMethods -> R.string.daily_top_shipping_methods
            ReportType.DailyTopSellingProducts -> R.string.daily_top_selling_products
            ReportType.RealTimeVisitorsByEntrySource -> R.string.real_time_visitors_by_entry_source
            ReportType.RealTimeViewByProduct -> R.string.real_time_view_by_product
            ReportType.RealTimeVisitors -> R.string.real_time_visitors
            ReportType.RealTimeShopPerformance -> R.string.real_time_shop_performance
        }
    }
