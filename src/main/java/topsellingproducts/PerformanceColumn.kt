/*
 * Maps each column of a product-performance table to an optional sorting attribute and resolves
 * its localized title and description during composition. The ProductName and Price entries carry
 * no attribute, so only the other six can serve as sort keys. The companion turns an attribute
 * back into its column and turns a column, or no column, into a tracking string. Both text getters
 * call stringResource, so they can only be read from composable code.
 */
package topsellingproducts

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.set2.StringIds
import com.linecorp.renvizo.core.model.data.dashboard.MonthlyProductPerformance.SortingAttribute

/**
 * Each non-null sortingAttribute appears on exactly one entry, so the reverse lookup in
 * findBySortingAttribute never has two matches to choose between.
 */
internal enum class PerformanceColumn(val sortingAttribute: SortingAttribute?) {

    ProductName(null),
    Price(null),
    TotalVisitor(SortingAttribute.TotalVisitor),
    TotalVisit(SortingAttribute.TotalVisit),
    TotalAddToCart(SortingAttribute.TotalAddToCart),
    TotalOrder(SortingAttribute.TotalOrder),
    AddToCartPerVisit(SortingAttribute.AddToCartPerVisit),
    OrderPerVisit(SortingAttribute.OrderPerVisit);

    /**
     * The when is exhaustive over the entries, so adding an entry fails to compile until it is
     * given its own string id here and in description.
     */
    val fullName: String
        @Composable
        get() {
            return when (this) {
                ProductName -> stringResource(StringIds.productNameFullName)
                Price -> stringResource(StringIds.priceFullName)
                TotalVisitor -> stringResource(StringIds.totalVisitorFullName)
                TotalVisit -> stringResource(StringIds.totalVisitFullName)
                TotalAddToCart -> stringResource(StringIds.totalAddToCartFullName)
                TotalOrder -> stringResource(StringIds.totalOrderFullName)
                AddToCartPerVisit -> stringResource(StringIds.addToCartPerVisitFullName)
                OrderPerVisit -> stringResource(StringIds.orderPerVisitFullName)
            }
        }

    /** [fullName] in the call form that the sortable column headers read it in. */
    @Composable
    fun fullName(): String = fullName

    /**
     * Longer explanatory text that the column info list in RouteLambdas shows under each column's
     * title.
     */
    val description: String
        @Composable
        get() {
            return when (this) {
                ProductName -> stringResource(StringIds.productNameDescription)
                Price -> stringResource(StringIds.priceDescription)
                TotalVisitor -> stringResource(StringIds.totalVisitorDescription)
                TotalVisit -> stringResource(StringIds.totalVisitDescription)
                TotalAddToCart -> stringResource(StringIds.totalAddToCartDescription)
                TotalOrder -> stringResource(StringIds.totalOrderDescription)
                AddToCartPerVisit -> stringResource(StringIds.addToCartPerVisitDescription)
                OrderPerVisit -> stringResource(StringIds.orderPerVisitDescription)
            }
        }

    companion object {

        /**
         * Linear scan over the entries in declaration order; for example, TotalOrder returns the
         * TotalOrder column, and it returns null only when no entry holds attr.
         */
        fun findBySortingAttribute(attr: SortingAttribute): PerformanceColumn? {
            return entries.find { it.sortingAttribute == attr }
        }

        /**
         * The receiver is nullable, so a state with no sort column still produces a value: null
         * gives "none" and TotalOrder gives "total_place_order".
         */
        fun PerformanceColumn?.trackingSortByValue(): String {
            return when (this) {
                null -> "none"
                TotalVisitor -> "total_visitor"
                TotalVisit -> "total_visit"
                TotalAddToCart -> "total_add_to_cart"
                TotalOrder -> "total_place_order"
                AddToCartPerVisit -> "add_to_cart_rate"
                OrderPerVisit -> "place_order_rate"
                // Columns without a sorting attribute have no tracking value
                ProductName, Price -> throw NotImplementedError()
            }
        }
    }
}
