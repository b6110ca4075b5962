package com.linecorp.renvizo.core.model.mypayment.form.draft

import form.Website
import kotlinx.serialization.Serializable

/**
 * MyPayment draft WebsiteFormDraft model
 *
 * @property id id of MyPay page
 * @property url Media Url
 */
@Serializable
data class WebsiteFormDraft(
    val id: String,
    val url: String,
) {
    /**
     * Transfer to MyPaymentForm
     */
    fun toMyPaymentForm(): Website {
        // Both strings pass through as-is, and the url is not validated here.
        return Website(
            id = id,
            url = url,
        )
    }

    companion object {
        /**
         * One lazily built instance, also shared through ShopInfoFormDraft.Empty.
         */
        val Empty by lazy {
            WebsiteFormDraft(
                id = "",
                url = "",
            )
        }
    }
}
