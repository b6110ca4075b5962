package com.linecorp.renvizo.core.model.mypayment.form.draft

import form.MccDocument
import form.ShopInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * MyPayment draft ShopInfo model
 *
 * @property mccCode Merchant Category Code (MCC)
 * @property mccOtherName Merchant Category Other Name
 * @property shopCode Shop code of MyShop
 * @property shopName Shop name of MyShop
 * @property website website / social media / profile page / portfolio
 */
@Serializable
data class ShopInfoFormDraft(
    val mccCode: String,
    val mccOtherName: String,
    val shopCode: String,
    val shopName: String,
    val website: WebsiteFormDraft,
) {
    /**
     * Transfer to MyPaymentForm
     */
    fun toMyPaymentForm(): ShopInfo {
        // Values pass through unchanged, so blank draft fields become blank strings in ShopInfo.
        // No field is checked here.
        return ShopInfo(
            name = shopName,
            code = shopCode,
            categoryCode = mccCode,
            customCategoryName = mccOtherName,
            website = website.toMyPaymentForm(),
        )
    }

    companion object {
        /**
         * Built once on first access and then shared by every caller. The properties are
         * read-only, so derive variants with copy().
         */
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

    /**
     * @property key key of MccDocument
     * @property document Document model
     */
    @Serializable
    data class MccDocumentFormDraft(
        val key: String,
        @SerialName("Document")
        val document: DocumentFormDraft,
    ) {
        fun toMyPaymentForm(): MccDocument {
            return MccDocument(
                key = key,
                document = document.toMyPaymentForm()
            )
        }


        companion object {
            /**
             * Placeholder with a blank key, reusing DocumentFormDraft.Empty as its document.
             */
            val Empty by lazy {
                MccDocumentFormDraft(
                    key = "",
                    document = DocumentFormDraft.empty,
                )
            }
        }
    }
}
