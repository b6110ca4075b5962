/*
 * Serializable request body describing an onboarding product, where three properties are sent
 * under the JSON keys images, imgUrl and price.
 */
package com.linecorp.renvizo.core.network.model.onboarding

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.money.Money
import app.serialization.MoneyThaiBahtStringSerializer

/**
 * The price is encoded through MoneyThaiBahtStringSerializer, and productId is nullable.
 */
@Serializable
data class OnboardingProductRequest(
    val categoryId: String,
    val hasVariant: Boolean,
    @SerialName("images")
    val imageUrls: List<String>,
    @SerialName("imgUrl")
    val mainImageUrl: String,
    @SerialName("price")
    @Serializable(with = MoneyThaiBahtStringSerializer::class)
    val fullPrice: Money,
    val productId: Long?,
    val productName: String,
)
