/*
 * Decodes a bulk product update response with kotlinx.serialization and maps its failure report to
 * the domain BulkUpdateResult, copying both counts and each failed product's id and name.
 */
package com.linecorp.renvizo.core.network.model.product

import com.linecorp.renvizo.core.domain.product.variant.BulkUpdateResult
import com.linecorp.renvizo.core.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BulkUpdateResultResponse(
    val success: Boolean = true,
    override val data: FailureReport
) : BaseResponse<BulkUpdateResultResponse.FailureReport> {

    /**
     * The parsed total is not carried over; the domain model computes its product count as success
     * plus failed.
     */
    fun toDomainModel(): BulkUpdateResult {
        return BulkUpdateResult(
            totalSuccess = data.totalSuccess,
            totalFailed = data.totalFailed,
            failedProducts = data.failedProducts.map {
                BulkUpdateResult.FailedProduct(
                    id = it.id,
                    name = it.name
                )
            }
        )
    }

    /**
     * The JSON keys success, failed and failed_products fill the renamed fields, so
     * "success":3,"failed":1 gives totalSuccess 3 and totalFailed 1.
     */
    @Serializable
    data class FailureReport(
        @SerialName("success") val totalSuccess: Int,
        @SerialName("failed") val totalFailed: Int,
        val total: Int,
        @SerialName("failed_products") val failedProducts: List<Detail>
    ) {
        @Serializable
        data class Detail(
            val id: Long,
            val name: String?
        )
    }
}
