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

    /**
     * Name is null when the response carries none.
     */
    data class FailedProduct(
        val id: Long,
        val name: String? = null
    )
}
