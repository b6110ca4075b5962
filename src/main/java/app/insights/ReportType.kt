/*
 * Names the dashboard's report kinds and finds one from a name in any letter case.
 */
package app.insights

/**
 * The constant names are what fromName matches, so renaming one changes which strings resolve.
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
     * Compares lowercased names, so "dailytotalsales" and "DAILYTOTALSALES" both give
     * DailyTotalSales, and an unmatched name gives null.
     */
    fun fromName(name: String): ReportType? {
      val lowercaseName = name.lowercase()
      return values().find {
        it.name.lowercase() == lowercaseName
      }
    }

    /** Report types that the repository's filters name and this app's dashboard doesn't have: none of its cards. */
    val NUMBER_OF_VOUCHER_CLAIMED: ReportType? = null
    /**
     * Callers get null from each of these, just as from an unmatched fromName lookup.
     */
    val NUMBER_OF_VOUCHER_USED: ReportType? = null
    val NUMBER_OF_COINS_EARNED: ReportType? = null
    val NUMBER_OF_COINS_USED: ReportType? = null
    val NUMBER_OF_PRODUCT_VIEWS: ReportType? = null
    val NUMBER_OF_CART_ADDS: ReportType? = null
    val NUMBER_OF_PRODUCT_SALES: ReportType? = null
    val NUMBER_OF_ITEMS_CANCELED: ReportType? = null
  }
}
