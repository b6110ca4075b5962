/*
 * Carries the nullable isValid flag of an account name check.
 */
package com.linecorp.renvizo.account.createaccount.data.remote.response

import serialization.JsonFieldName

data class ValidateAccountNameResponse(
    @field:JsonFieldName("isValid") val isValid: Boolean?
)
