/*
 * Holds whether an account name passed validation, as a single flag.
 */
package com.linecorp.renvizo.account.createaccount.domain.model

data class ValidateAccountNameResult(val isValid: Boolean)
