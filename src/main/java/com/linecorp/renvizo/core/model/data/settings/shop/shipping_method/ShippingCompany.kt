/*
 * Describes a shipping company: its names and descriptions in Thai and English, its shipment
 * types, an optional badge and its allowed actions. The flags below are computed once, at
 * construction, from shipmentTypes and code.
 */
package com.linecorp.renvizo.core.model.data.settings.shop.shipping_method

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

data class ShippingCompany(
    override val id: Long,
    override val logo: String,
    override val nameTh: String,
    val descriptionTh: String?,
    override val nameEn: String,
    val descriptionEn: String?,
    val code: String?,
    val shipmentTypes: List<ShippingMethod.Type>?,
    val countryId: Int,
    val badge: Badge?,
    val sort: Int?,
    val allowedAction: AllowedAction
) : ShippingCompanyInfo {
    companion object

    /**
     * A null or empty shipmentTypes gives false without calling contains.
     */
    val hasMessenger = !shipmentTypes.isNullOrEmpty() &&
        shipmentTypes.contains(ShippingMethod.Type.Messenger)
    /**
     * A null or blank code gives false, and the match is case-sensitive, so "Lineman" is false.
     */
    val isLineman = !code.isNullOrBlank() && code == "lineman"
    /**
     * The codes thai-post-api and thai-post are distinct, so each one sets only its own flag.
     */
    val isThaiPostApi = !code.isNullOrBlank() && code == "thai-post-api"
    val isThaiPost = !code.isNullOrBlank() && code == "thai-post"

    /** The company's name in English and in Thai, as the shipping information card reads them. */
    val en get() = nameEn
    val th get() = nameTh

    @Serializable
    enum class Badge(val serializedName: String) {
        @SerialName("NEW") New("NEW"),
        @SerialName("RECOMMENDED") Recommended("RECOMMENDED"),
        @SerialName("AUTO_GENERATE") AutoGenerate("AUTO_GENERATE"),
        Unknown("Unknown")
    }

    data class AllowedAction(
        val create: Boolean,
        val editAll: Boolean,
        val editCompany: Boolean,
        val editCompanyListShow: Boolean,
        val editCompanyListSelect: Boolean
    )
}
