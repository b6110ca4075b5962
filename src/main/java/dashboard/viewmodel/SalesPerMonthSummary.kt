/*
 * Maps each of three sales summaries to its localized title, its description and a fixed click
 * key. The two text lookups read string resources, so they only work inside a composition.
 */
package dashboard.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import resources.R

enum class SalesPerMonthSummary() {
	TotalSales,
	TotalOrders,
	TotalCustomers,
	;

	@Composable
	fun getFullName(): String {
		return stringResource(when(this) {
			TotalSales -> R.string.total_sales
			TotalOrders -> R.string.total_orders
			TotalCustomers -> R.string.total_customers

		})
	}

	@Composable
	fun getDescription(): String {
		return stringResource(when(this) {
			TotalSales -> R.string.total_sales_desc
			TotalOrders -> R.string.total_orders_desc
			TotalCustomers -> R.string.total_customers_desc
		})
	}

	/** [getDescription] as the summary sheet's body text calls it. */
	@Composable
	fun description(): String = getDescription()

	/**
	 * This one is not composable, so the key can be read outside composition. Each constant
	 * returns its own distinct string.
	 */
	fun getClickInfoKey(): String {
		return when (this) {
			TotalSales -> "click_info_total_sales"
			TotalOrders -> "click_info_total_orders"
			TotalCustomers -> "click_info_total_customers"
		}
	}
}
