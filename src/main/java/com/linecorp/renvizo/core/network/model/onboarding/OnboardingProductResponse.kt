package com.linecorp.renvizo.core.network.model.onboarding

import app.form2.ProductPreviewForm
import app.serialization.MoneyThaiBahtStringSerializer
import com.linecorp.renvizo.core.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.money.Money

@Serializable
data class OnboardingProductResponse(
    override val data: Data,
) : BaseResponse<OnboardingProductResponse.Data> {

    /**
     * Every field is non-null with no default, so each key must be present. The price arrives as a
     * string and becomes Money through MoneyThaiBahtStringSerializer.
     */
    @Serializable
    data class Data(

        @SerialName(value = "categoryId")
        val categoryId: String,

        @SerialName(value = "hasVariant")
        val hasVariant: Boolean,

        @SerialName(value = "images")
        val imageUrls: List<String>,

        @SerialName(value = "imgUrl")
        val mainImageUrl: String,

        @SerialName(value = "price")
        @Serializable(MoneyThaiBahtStringSerializer::class)
        val fullPrice: Money,

        @SerialName(value = "productId")
        val productId: Long,

        @SerialName(value = "productName")
        val productName: String,
    ) {
        fun toDomainModel(): ProductPreviewForm {
            return ProductPreviewForm(
                id = productId,
                mainImageUrl = mainImageUrl,
                // The main image comes first, followed by the remaining images.
                imageUrls = arrayListOf<String>().apply {
                    // Duplicates are kept: main A with images [A, B] gives [A, A, B].
                    add(mainImageUrl)
                    addAll(imageUrls)
                },
                name = productName,
                categoryId = categoryId,
                fullPrice = fullPrice,
                hasVariant = hasVariant
            )
        }
    }
}
