/*
 * Defines the navigation route strings for the top selling products screens as a sealed hierarchy,
 * so each destination is one subclass that passes its path to route. Every path starts with root.
 * The fixed screens are objects. The insight screens are data classes whose route fills in their
 * own arguments, and each has a companion routePattern giving the placeholder form of that path.
 */
package topsellingproducts

import dashboard.viewmodel.ProductPerformanceInsightSummary
import datetime.TrafficSourceItem

sealed class TopSellingRoute(
  val route: String,
) {

  object TableRoute : TopSellingRoute(root + "/table")

  data object ColumnInfo : TopSellingRoute(root + "/column-info")

  data object MonthPicker : TopSellingRoute(root + "/main/month-picker")

  sealed class InsightRoute(route: String) : TopSellingRoute(route) {

    /**
     * The route holds productId in the path and year and month as query values. For example,
     * productId 42 gives TopSellingProducts/42?year=…&month=….
     */
    data class Main(
      val productId: Long,
      val yearMonth: TrafficSourceItem
    ) : InsightRoute("$root/$productId?year=${yearMonth.year}&month=${yearMonth.month}") {

      companion object {
        val routePattern: String = "$root/{productId}?year={year}&month={month}"
      }
    }

    /**
     * The route ends in the string form of type, following the same root prefix as the other
     * routes.
     */
    data class SummaryBottomSheet(
      val type: ProductPerformanceInsightSummary
    ) : InsightRoute("$root/${type}") {

      companion object {
        val routePattern: String = "$root/{type}"
      }
    }

    companion object {
      val insightRoute: String = "$root/insight"
    }
  }

  companion object {
    val root: String = "TopSellingProducts"

    /** The column info and month picker routes under the names that the table's actions navigate by. */
    val ColumnInfoRoute: TopSellingRoute get() = ColumnInfo
    /**
     * Each getter returns the same singleton object as the name it aliases.
     */
    val MonthPickerRoute: TopSellingRoute get() = MonthPicker
  }
}
