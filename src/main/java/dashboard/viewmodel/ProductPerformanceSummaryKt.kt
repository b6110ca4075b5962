/*
 * Turns product-performance insight data into numbers and display text: the two potential kinds
 * are formatted with bahtFormat and the two count kinds with integerFormat.
 */
package dashboard.viewmodel

import app.common2.bahtFormat
import app.common2.integerFormat
import app.insights.ProductPerformanceInsight
import java.math.BigDecimal

fun ProductPerformanceInsightSummary.formatValue(value: Comparable<*>) = when (this) {
    ProductPerformanceInsightSummary.TotalInCart -> integerFormat.format(value)
    ProductPerformanceInsightSummary.SalesPotential -> bahtFormat.format(value)
    ProductPerformanceInsightSummary.TotalOrdersInLast3Months -> integerFormat.format(value)
    ProductPerformanceInsightSummary.ResalesPotential -> bahtFormat.format(value)
}

/**
 * A null insight gives BigDecimal.ZERO for every kind. Count fields are converted with
 * toBigDecimal, and the potential kinds take their amount field, so every kind returns a
 * BigDecimal.
 */
fun ProductPerformanceInsight?.amountFor(enum: ProductPerformanceInsightSummary): BigDecimal {
    if (this == null) return BigDecimal.ZERO
    return when (enum) {
        ProductPerformanceInsightSummary.TotalInCart -> totalRemainInCart.toBigDecimal()
        ProductPerformanceInsightSummary.SalesPotential -> salesPotential.amount
        ProductPerformanceInsightSummary.TotalOrdersInLast3Months -> totalOrdersInLast3Month.toBigDecimal()
        ProductPerformanceInsightSummary.ResalesPotential -> resalesPotential.amount
    }
}
