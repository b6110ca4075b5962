/*
 * Wraps the list of form countries under the JSON key data.
 */
package com.linecorp.renvizo.account.createaccount.data.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateAccountFormCountryResponse(
    val data: List<CreateAccountFormCountryApiModel>
)
