package com.linecorp.renvizo.core.domain.product.variant

data class BulkUpdateResult(
    val totalSuccess: Int,
    val totalFailed: Int,
    val failedProducts: List<FailedProduct>
) {
    /**
     * Name is null when the response carries none.
     */
    data class FailedProduct(
        val id: Long,
        val name: String? = null
    )
}
