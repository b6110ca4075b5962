/*
 * Holds shop data as a serializable payload and maps it to ShopInfo, converting the website
 * payload; mccOtherName may be left out of the input.
 */
package com.linecorp.renvizo.core.network.model.mypayment.form

import form.ShopInfo
import kotlinx.serialization.Serializable

@Serializable
data class ShopInfoPayload(
    val mccCode: String,
    val mccOtherName: String = "",
    val shopCode: String,
    val shopName: String,
    val website: WebsitePayload,
) {

    fun toDomainModel(): ShopInfo {
        // Arguments are positional, so they follow ShopInfo's order.
        return ShopInfo(
            shopName,
            shopCode,
            mccCode,
            // A blank name means no other MCC name was given.
            takeIf { !it.mccOtherName.isBlank() }?.mccOtherName,
            website.toDomainModel()
        )
    }
}
