/*
 * Holds a shop website's id and url in serializable draft form, and toFormModel turns it back into
 * a Website.
 */
package com.linecorp.renvizo.core.network.model.mypayment.form.draft

import form.Website
import kotlinx.serialization.Serializable

@Serializable
data class WebsiteFormDraft(
    val id: String,
    val url: String
) {
    fun toFormModel(): Website {
        return Website(id, url)
    }

    companion object {
        /**
         * Empty is built once on first access and then shared, which works because the data class
         * is immutable.
         */
        val Empty: WebsiteFormDraft by lazy { WebsiteFormDraft("", "") }
    }
}
