/*
 * Holds the create-account form's entered values; text fields start empty and the choices start
 * null until one is picked.
 */
package com.linecorp.renvizo.account.createaccount.domain.model

data class CreateAccountFormData(
        val accountName: String = "",
        val email: String = "",
        val companyName: String = "",
        val country: CreateAccountFormCountry? = null,
        val businessCategory: BusinessCategory? = null,
        val businessSubCategory: BusinessCategory? = null
)
