package app.insights

/**
 * fromName matches these names, so renaming a constant changes accepted strings.
 */
enum class ReportType {
  TotalAccumulativeSalesPerMonth,
  TotalSalesPerMonth,
  MonthlyAverageOrderVolume,
  MonthlyAverageOrderPerCustomer,
  NewOrReturningCustomerRatio,
  TopSellingProducts,
  ChatOrStorefrontConversionRate,
  PromotionRatioPerMonth,
  TopWelmeTiaPromotions,
  TopCoupons,
  TopLiveSessions,
  DailyTotalSales,
  DailyTopSellingProducts,
  DailyTopPaymentMethods,
  DailyTopShippingMethods,
  MonthlyTrafficAcquisition,
  RealTimeVisitors,
  RealTimeShopPerformance,
  RealTimeVisitorsByEntrySource,
  RealTimeViewByProduct,
  ;

  companion object Finder {
    /**
     * Case-insensitive match on the constant name; returns null when nothing matches.
     */
    fun fromName(name: String): ReportType? {
      val lowercaseName = name.lowercase()
      return values().find {
        it.name.lowercase() == lowercaseName
      }
    }
  }
}
