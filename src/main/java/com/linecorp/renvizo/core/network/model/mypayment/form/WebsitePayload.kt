/*
 * A serializable website record whose id and url map field for field into the domain Website.
 */
package com.linecorp.renvizo.core.network.model.mypayment.form

import form.Website
import kotlinx.serialization.Serializable

@Serializable
data class WebsitePayload(
    val id: String,
    val url: String,
) {
    fun toDomainModel() = Website(
        id = id,
        url = url,
    )
}
