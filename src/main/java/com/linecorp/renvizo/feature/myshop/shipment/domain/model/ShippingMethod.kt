/*
 * Models one shipping method read from JSON. Twelve fields map to snake_case keys through @Json.
 * nameStringRes, info and infoStringRes are @Transient: ShippingMethodJsonAdapter never reads or
 * writes them, so they stay null unless set in code.
 */
package com.linecorp.renvizo.feature.myshop.shipment.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import displayable.DisplayableWithId

/**
 * Moshi finds ShippingMethodJsonAdapter for this class. No non-transient field has a default, so
 * every one of those keys must be present and non-null in the input.
 */
@JsonClass(generateAdapter = true)
data class ShippingMethod(
    @Json(name = "id")
    override val id: String,
    @Json(name = "name")
    override val name: String,
    @Transient
    override val nameStringRes: Int? = null,
    @Json(name = "can_customer_select")
    val canCustomerSelect: Boolean,
    @Json(name = "condition_type")
    val conditionType: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "is_cod")
    val isCashOnDelivery: Boolean,
    @Json(name = "is_eligible")
    val isEligible: Boolean,
    @Json(name = "max_price")
    val maxPrice: Int,
    @Json(name = "min_price")
    val minPrice: Int,
    @Json(name = "shipment_company_id")
    val shipmentCompanyId: Int,
    @Json(name = "type")
    val type: String,
    @Json(name = "weight_rates")
    val weightRates: Int,
    @Transient
    override val info: String? = null,
    @Transient
    override val infoStringRes: Int? = null
) : DisplayableWithId<String>
