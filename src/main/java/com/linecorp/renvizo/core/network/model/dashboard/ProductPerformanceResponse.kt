package com.linecorp.renvizo.core.network.model.dashboard

import app.common2.LocalDateRange
import app.insights.ProductPerformance
import app.serialization.MoneyThaiBahtDoubleSerializer
import app.serialization.ZeroAsNullMoneyThaiBahtDoubleSerializer
import com.linecorp.renvizo.core.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.money.Money

@Serializable
data class ProductPerformanceResponse(
    override val data: List<Item>?,
) : BaseResponse<List<ProductPerformanceResponse.Item>?> {

    /**
     * A null `data` list becomes an empty list, so the domain model always gets a non-null list.
     * `timeRange` is not read from the payload; it comes only from the caller's argument.
     */
    fun toDomainModel(timeRange: LocalDateRange): ProductPerformance {
        return ProductPerformance(
            data = data?.map {
                // Each property keeps its name, so a field added to `Item` must also be added here
                // by hand.
                ProductPerformance.Item(
                    id = it.id,
                    snapshotId = it.snapshotId,
                    name = it.name,
                    sellingPrice = it.sellingPrice,
                    price = it.price,
                    instantDiscount = it.instantDiscount,
                    discountedPrice = it.discountedPrice,
                    isDiscount = it.isDiscount,
                    totalQuantityInOrder = it.totalQuantityInOrder,
                    totalSold = it.totalSold,
                    totalPending = it.totalPending,
                    sellRatio = it.sellRatio,
                    imageUrl = it.imageUrl,
                    representativeImageUrl = it.representativeImageUrl,
                )
            } ?: emptyList(),
            timeRange = timeRange,
        )
    }

    /**
     * The JSON keys `productId`, `productSnapshotId`, `productName`, `soldNumber` and
     * `unsoldNumber` decode into `id`, `snapshotId`, `name`, `totalSold` and `totalPending`. Only
     * `instantDiscount` and `discountedPrice` are nullable, and they use a different serializer
     * from the two required prices.
     */
    @Serializable
    data class Item(
        @SerialName("productId") val id: Long,
        @SerialName("productSnapshotId") val snapshotId: Long,
        @SerialName("productName") val name: String,
        @Serializable(with = MoneyThaiBahtDoubleSerializer::class) val sellingPrice: Money,
        @Serializable(with = MoneyThaiBahtDoubleSerializer::class) val price: Money,
        @Serializable(with = ZeroAsNullMoneyThaiBahtDoubleSerializer::class) val instantDiscount: Money?,
        @Serializable(with = ZeroAsNullMoneyThaiBahtDoubleSerializer::class) val discountedPrice: Money?,
        val isDiscount: Boolean,
        val totalQuantityInOrder: Long,
        @SerialName("soldNumber") val totalSold: Long,
        @SerialName("unsoldNumber") val totalPending: Long,
        val sellRatio: Float,
        val imageUrl: String,
        val representativeImageUrl: String,
    )
}
