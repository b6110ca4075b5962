/*
 * Describes a shipping company as it arrives in JSON and converts it into the domain model,
 * mapping snake_case and dotted keys onto Kotlin properties. Badges are decoded by a custom
 * serializer, and the nested permission flags are converted together with their parent.
 */
package com.linecorp.renvizo.core.network.model.shop.shipment

import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingCompany.Badge
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethod
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.serialization.ShippingCompanyBadgeSerializer

/**
 * Optional fields default to null, so they may be missing from the JSON; a response that lacks any
 * field without a default fails to decode.
 */
@Serializable
data class ShippingCompany(
    val id: Long,
    val logo: String,
    @SerialName("name_th")
    val nameTh: String,
    @SerialName("description_th")
    val descriptionTh: String? = null,
    @SerialName("name_en")
    val nameEn: String,
    @SerialName("description_en")
    val descriptionEn: String? = null,
    val code: String? = null,
    @SerialName("shipment_types")
    val shipmentTypes: List<ShippingMethod.Type>? = null,
    @SerialName("country_id")
    val countryId: Int,
    @Serializable(with = ShippingCompanyBadgeSerializer::class)
    val badges: Badge? = null,
    val sort: Int? = null,
    @SerialName("allowed_action")
    val allowedAction: AllowedAction,
) {
    /**
     * Arguments are passed by position, so reordering the domain constructor's same-typed
     * parameters, such as the Thai and English names, would silently swap their values.
     */
    fun asExternalModel() = com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingCompany(
        id,
        logo,
        nameTh,
        descriptionTh,
        nameEn,
        descriptionEn,
        code,
        shipmentTypes,
        countryId,
        badges,
        sort,
        allowedAction.asExternalModel(),
    )

    /**
     * Keys such as "edit.all" are single flat names containing dots, not nested objects.
     */
    @Serializable
    data class AllowedAction(
        val create: Boolean,
        @SerialName("edit.all")
        val editAll: Boolean,
        @SerialName("edit.company")
        val editCompany: Boolean,
        @SerialName("edit.company_list.show")
        val editCompanyListShow: Boolean,
        @SerialName("edit.company_list.select")
        val editCompanyListSelect: Boolean,
    ) {
        fun asExternalModel() = com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingCompany.AllowedAction(
            create,
            editAll,
            editCompany,
            editCompanyListShow,
            editCompanyListSelect,
        )
    }
}
