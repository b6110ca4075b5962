package dashboard.screen

import androidx.compose.runtime.Composable
import dashboard.R
import dashboard.compose.component.TableColumn
import dashboard.model.Ranking.RankingItem

/* The daily ranking reports' pieces (top payment methods, shipping methods, selling products) in the forms that they call. */

/** The top payment methods' sortable columns. */
internal typealias PaymentMethodSortingAttribute = SortAttribute

@Composable
internal fun SortAttribute.title() = fullName

internal val SortAttribute.trackingValue get() = trackingValue()

/** A column's cell, as the ranking rows name it. */
val <T> TableColumn<T>.content get() = cell

/** A payment method's icon. */
val RankingItem.iconUrl get() = imageUrl

/** The reports' header icons. */
object ChartIcons {
    fun dailyTopPaymentMethods() = R.drawable.ic_report_payment_methods
}

/** A report's title. */
@Composable
fun reportTitle(type: app.insights.ReportType) = type.fullName

/** The back button, as the daily top-selling products place it among the app bar's actions. */
@Composable
fun BackButton(onClick: () -> Unit) = component.BackButton(onClick)

/** The screen-view effect, as the daily top-selling products name it. */
@Composable
fun screenViewing(screen: String) = app.tracking.compose.screenViewingEffect(screen)

/** The daily top-selling products' columns: a column's name and its tracking name. */
@Composable
internal fun DailyTopSellingProductSorting.label() = fullName

internal val DailyTopSellingProductSorting.trackingName get() = analyticsName
