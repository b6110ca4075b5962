/*
 * Predicate that accepts every product customer segment insight unconditionally.
 */
package app.repository

import dashboard.ProductCustomerSegmentInsight

internal class AlwaysTrueProductFilter {
  suspend operator fun invoke(insight: ProductCustomerSegmentInsight) = true
}
