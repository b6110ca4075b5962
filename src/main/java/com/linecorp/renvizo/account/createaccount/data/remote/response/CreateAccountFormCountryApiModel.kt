/*
 * Carries one country's code and name, both non-null, and converts them into a
 * CreateAccountFormCountry; the positional arguments assume the domain constructor takes the code
 * first.
 */
package com.linecorp.renvizo.account.createaccount.data.remote.response

import com.linecorp.renvizo.account.createaccount.domain.model.CreateAccountFormCountry
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateAccountFormCountryApiModel(
    val legalCountryCode: String,
    val legalCountryName: String
) {
    fun toDomainModel(): CreateAccountFormCountry {
        return CreateAccountFormCountry(
            legalCountryCode,
            legalCountryName
        )
    }
}
