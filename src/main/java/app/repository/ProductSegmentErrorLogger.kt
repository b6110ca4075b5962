/*
 * Logs a customer segment fetch failure, tagged with the product id.
 */
package app.repository

import logging.Logger

internal class ProductSegmentErrorLogger(private val productId: Long) {
  operator fun invoke(it: Throwable) {
    Logger.error(it, "⚠️ Failed to fetch the Customer Segment Insight of a Product (id=$productId)")
  }
}
