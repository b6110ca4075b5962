/*
 * Serializable product form draft whose JSON keys images, imgUrl and price map to renamed
 * properties; toFormModel builds the ProductPreviewForm, turning the price string into Thai baht
 * Money.
 */
package com.linecorp.renvizo.core.network.model.onboarding.form.draft

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.money.Money
import app.form2.ProductPreviewForm

@Serializable
data class ExampleProductFormDraft(
    val categoryId: String,
    val hasVariant: Boolean,
    @SerialName("images") val imageUrls: List<String>,
    @SerialName("imgUrl") val mainImageUrl: String,
    @SerialName("price") val fullPrice: String,
    val productId: Long?,
    val productName: String
) {

    fun toFormModel(): ProductPreviewForm {
        return ProductPreviewForm(
            productId,
            mainImageUrl,
            imageUrls,
            productName,
            categoryId,
            if (!fullPrice.isBlank()) {
                // For example, "120.50" is parsed as "THB 120.50"; blank or whitespace-only prices
                // take the null branch without parsing.
                Money.parse("THB $fullPrice")
            } else {
                null
            }
        )
    }

    companion object {
        /**
         * Created once, on first access, with blank strings, an empty list and a null productId.
         */
        val Empty by lazy {
            ExampleProductFormDraft(
                "", hasVariant = false, emptyList(), "", "", null, ""
            )
        }
    }

}
