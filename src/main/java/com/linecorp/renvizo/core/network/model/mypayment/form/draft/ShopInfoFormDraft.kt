/*
 * Holds a serializable draft of shop details and converts it to the ShopInfo form model.
 */
package com.linecorp.renvizo.core.network.model.mypayment.form.draft

import kotlinx.serialization.Serializable
import form.ShopInfo

@Serializable
data class ShopInfoFormDraft(
    val mccCode: String,
    val mccOtherName: String,
    val shopCode: String,
    val shopName: String,
    val website: WebsiteFormDraft,
) {
    /**
     * Renames fields on the way: shopName becomes name, shopCode becomes code, mccCode becomes
     * categoryCode and mccOtherName becomes customCategoryName.
     */
    fun toFormModel() = ShopInfo(
        name = shopName,
        code = shopCode,
        categoryCode = mccCode,
        customCategoryName = mccOtherName,
        website = website.toFormModel(),
    )

    companion object {
        // Created lazily once on first access, with blank strings and WebsiteFormDraft.Empty for
        // the website.
        val Empty by lazy {
            ShopInfoFormDraft(
                mccCode = "",
                mccOtherName = "",
                shopCode = "",
                shopName = "",
                website = WebsiteFormDraft.Empty,
            )
        }
    }
}
