/*
 * Describes the JSON shape of a paged monthly product-performance response and can generate random
 * sample rows. The outer wrapper holds one Data object, which carries the product list through the
 * BaseResponse interface along with its paging counters. Price fields are read and written as
 * Money through MoneyThaiBahtStringSerializer. The companion object builds 10,000 random entries
 * lazily.
 */
package com.linecorp.renvizo.core.network.model.dashboard

import com.linecorp.renvizo.core.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.money.Money
import app.serialization.MoneyThaiBahtStringSerializer

@Serializable
data class MonthlyProductsPerformanceResponse(
    val data: Data,
) {

    /**
     * The list overrides BaseResponse's data property; the four paging counters map to snake_case
     * JSON keys.
     */
    @Serializable
    data class Data(
        override val data: List<ProductEntry>,
        @SerialName("current_page") val currentPage: Int,
        @SerialName("per_page") val perPage: Int,
        @SerialName("total_page") val totalPage: Int,
        @SerialName("total_row") val totalRow: Int,
    ) : BaseResponse<List<MonthlyProductsPerformanceResponse.Data.ProductEntry>> {

        /**
         * Only instantDiscount may be null; both price bounds must always be present.
         */
        @Serializable
        data class ProductEntry(
            @SerialName("product_id") val id: Long,
            @SerialName("product_name") val name: String,
            @SerialName("product_image_url") val imageUrl: String,
            @SerialName("product_price_min") @Serializable(with = MoneyThaiBahtStringSerializer::class) val minPrice: Money,
            @SerialName("product_price_max") @Serializable(with = MoneyThaiBahtStringSerializer::class) val maxPrice: Money,
            @SerialName("product_instant_discount") @Serializable(with = MoneyThaiBahtStringSerializer::class) val instantDiscount: Money?,
            @SerialName("product_is_active") val isActive: Boolean,
            @SerialName("total_visit") val totalVisit: Long,
            @SerialName("total_visitor") val totalVisitor: Long,
            @SerialName("total_add_to_cart") val totalAddToCart: Long,
            @SerialName("total_order") val totalOrder: Long,
            @SerialName("add_to_cart_per_visit") val addToCartPerVisit: Float,
            @SerialName("order_per_visit") val orderPerVisit: Float,
        )
    }

    companion object {
        /**
         * Kotlin's default lazy builds the list once, on first access, with synchronized
         * initialization.
         */
        private val mockData: List<Data.ProductEntry> by lazy {
            buildList {
                // The index runs from 0 to 9999 and becomes both the id and the padded name, so 42
                // gives "Product 00000042".
                repeat(10000) { index ->
                    val priceMin = (10L..9000L).random()
                    // The maximum is never below the minimum: a minimum of 9000 gives a maximum
                    // between 9000 and 14000.
                    val priceMax = priceMin + (0..5000).random()
                    // The upper bound is clamped at zero, so a minimum of 50 gives the range 0..0
                    // and a minimum of 500 gives 0..400.
                    val instantDiscount = (0L..(priceMin - 100).coerceAtLeast(0L)).random()
                    // isActive comes out true for roughly 90% of rows, because Math.random()
                    // returns values in [0, 1).
                    val product = Data.ProductEntry(
                        id = index.toLong(),
                        name = "Product ${index.toString().padStart(8, '0')}",
                        imageUrl = "https://picsum.photos/200/300",
                        minPrice = Money.parse("THB $priceMin"),
                        maxPrice = Money.parse("THB $priceMax"),
                        instantDiscount = Money.parse("THB $instantDiscount"),
                        isActive = Math.random() > 0.1,

                        totalVisit = (10L..1000L).random(),
                        totalVisitor = (10L..1000L).random(),
                        totalAddToCart = (10L..1000L).random(),
                        totalOrder = (10L..1000L).random(),

                        addToCartPerVisit = Math.random().toFloat(),
                        orderPerVisit = Math.random().toFloat(),
                    )
                    add(product)
                }
            }
        }
    }
}
