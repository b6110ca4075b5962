package dashboard.screen

import androidx.compose.runtime.Composable
import model.TopNavigationItem

/** The daily top shipping methods' sortable columns: the payment methods' (method name, usage rate). */
internal typealias TableColumn = SortAttribute

@Composable
internal fun SortAttribute.label() = fullName

internal val SortAttribute.analyticsKey get() = trackingValue()

/** A report's title. */
@Composable
fun topNavigationItemTitle(item: TopNavigationItem) = when (item) {
    TopNavigationItem.DailyTopShippingMethods -> app.insights.ReportType.DailyTopShippingMethods.fullName
}

/** A section's style above a ranking table: the default only. */
enum class SectionStyle { Default }
