/*
 * Maps the name check to a ValidateAccountNameResult and treats a missing isValid as false, so
 * absence counts as invalid.
 */
@file:JvmName("ValidateAccountNameResponseKt")

package com.linecorp.renvizo.account.createaccount.data.remote.response

import com.linecorp.renvizo.account.createaccount.domain.model.ValidateAccountNameResult

fun ValidateAccountNameResponse.toDomainModel(): ValidateAccountNameResult {
  return ValidateAccountNameResult(
      isValid = isValid ?: false
  )
}
