package dashboard.viewmodel

import app.common2.bahtFormat
import app.common2.integerFormat
import app.insights.MonthlySalesSummary
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import java.math.BigDecimal

/**
 * Formats a numeric summary value for display according to its [SalesSummaryType].
 *
 * - [Sales] → Baht currency format
 * - [Orders], [Customers] → integer format
 *
 * @param value The numeric value to format. Null values are treated as zero.
 * @return A formatted string representation of the value.
 */
fun SalesSummaryType.formatSummaryValue(value: Comparable<*>?): String {
    // The when is exhaustive over the enum, so a new SalesSummaryType will not compile until it is
    // given a format.
    return when (this) {
        SalesSummaryType.Sales ->
            bahtFormat.format(value ?: BigDecimal.ZERO)

        // Counts use integerFormat; a null value becomes BigDecimal.ZERO, so it shows as zero
        // rather than failing.
        SalesSummaryType.Orders, SalesSummaryType.Customers ->
            integerFormat.format(value ?: BigDecimal.ZERO)
    }
}

/**
 * Extracts the relevant numeric summary value from a monthly sales summary result.
 *
 * For [SalesSummaryType.Sales], extracts the GMV amount.
 * For [SalesSummaryType.Orders], extracts the order count.
 * For [SalesSummaryType.Customers], extracts the customer count.
 *
 * @param summaryType The type of summary to extract.
 * @return The extracted numeric value, or [BigDecimal.ZERO] if unavailable.
 */
fun Result<MonthlySalesSummary>.extractSummaryValue(
    summaryType: SalesSummaryType
): BigDecimal = when (summaryType) {
    SalesSummaryType.Sales ->
        dataOrNull(this)?.latest?.gmv?.amount
    // Counts are wrapped with BigDecimal.valueOf so every branch returns BigDecimal; a null at any
    // step falls through to ZERO.
    SalesSummaryType.Orders ->
        dataOrNull(this)?.latest
            ?.orderNumber
            ?.let(BigDecimal::valueOf)
    SalesSummaryType.Customers ->
        dataOrNull(this)?.latest
            ?.customerNumber
            ?.let(BigDecimal::valueOf)
} ?: BigDecimal.ZERO
