/*
 * Gives each ReportType the event name used when it is clicked. OrderingLabelMapper reuses these
 * same names, with the click_ prefix stripped, as the values in the ordering parameter that
 * trackOrdering joins with commas.
 */
package app.dashboard.tracking

import app.insights.ReportType

/**
 * Maps a [ReportType] to its click event name (e.g. `click_total_sales`).
 */
object MetricClickLabels {
  /**
   * The when has no else branch, so a new ReportType value stops compilation until it is mapped
   * here. Stripping removes only click_, so the ordering values are uneven: TopSellingProducts
   * becomes product_performance, but TotalSalesPerMonth becomes dashboard_total_sales_per_month.
   */
  fun toClickLabel(metrics: ReportType): String =
      when (metrics) {
        ReportType.TotalAccumulativeSalesPerMonth -> "click_total_sales"
        ReportType.TotalSalesPerMonth -> "click_dashboard_total_sales_per_month"
        ReportType.MonthlyAverageOrderVolume -> "click_dashboard_monthly_avg_order_volume"
        ReportType.MonthlyAverageOrderPerCustomer -> "click_dashboard_monthly_avg_order_per_customer"
        ReportType.NewOrReturningCustomerRatio -> "click_dashboard_customer_ratio"
        ReportType.DailyTotalSales -> "click_daily_total_sales"
        ReportType.MonthlyTrafficAcquisition -> "click_sales_by_entry_source"
        ReportType.TopSellingProducts -> "click_product_performance"
        ReportType.ChatOrStorefrontConversionRate -> "click_dashboard_conversion_rate"
        ReportType.PromotionRatioPerMonth -> "click_dashboard_promotions_per_month"
        ReportType.TopWelmeTiaPromotions -> "click_dashboard_welmetia_pref"
        ReportType.TopCoupons -> "click_dashboard_coupon_pref"
        ReportType.TopLiveSessions -> "click_live_pref"
        ReportType.DailyTopPaymentMethods -> "click_daily_top_payment_channel"
        ReportType.DailyTopShippingMethods -> "click_daily_top_shipping_method"
        ReportType.DailyTopSellingProducts -> "click_daily_top_selling_product"
        ReportType.RealTimeVisitorsByEntrySource -> "click_realtime_visitors_by_entry_source"
        ReportType.RealTimeViewByProduct -> "click_realtime_views_by_product"
        ReportType.RealTimeVisitors -> "click_realtime_visitors"
        ReportType.RealTimeShopPerformance -> "click_realtime_shop_performance"
      }

  object DashboardSalesKeys

  object OrderKeys

  object CustomerKeys

  object ProductKeys

  object PaymentKeys

  object ShippingKeys
}
