/*
 * Carries the fields sent to create an account. companyName is the only optional field and stays
 * null unless it is given.
 */
package com.linecorp.renvizo.account.createaccount.data.remote.request

import xg.c_2

data class CreateAccountRequest(
    @c_2("displayName")
    val displayName: String,
    @c_2("email")
    val email: String,
    @c_2("companyName")
    val companyName: String? = null,
    @c_2("categoryId")
    val categoryId: Int,
    @c_2("legalCountryCode")
    val legalCountryCode: String
)
