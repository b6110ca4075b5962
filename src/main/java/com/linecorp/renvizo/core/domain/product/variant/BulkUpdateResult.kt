package com.linecorp.renvizo.core.domain.product.variant

data class BulkUpdateResult(
    val totalSuccess: Int,
    val totalFailed: Int,
    val failedProducts: List<FailedProduct>
) {
    /** Every product was updated. */
    val isFullSuccess: Boolean get() = totalFailed == 0

    /** A gift settings change is eligible when every product took it (the gifting wizard's check). */
    fun isEligible(): Boolean = isFullSuccess

    /** The report's rows (the products that failed), its error count and its product count, as the listing's error report reads them. */
    val items: List<FailedProduct> get() = failedProducts
    val errorCount: Int get() = totalFailed
    val productCount: Int get() = totalSuccess + totalFailed

    /**
     * Name is null when the response carries none.
     */
    data class FailedProduct(
        val id: Long,
        val name: String? = null
    ) {
        /** The row's title in the error report. */
        val title: String? get() = name
    }
}
