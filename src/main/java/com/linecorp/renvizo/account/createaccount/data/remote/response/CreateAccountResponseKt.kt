/*
 * Maps a CreateAccountResponse to a CreateAccountResult, using -1 for a missing botId and empty
 * strings for missing ids.
 */
@file:JvmName("CreateAccountResponseKt")

package com.linecorp.renvizo.account.createaccount.data.remote.response

import com.linecorp.renvizo.account.createaccount.domain.model.CreateAccountResult

fun CreateAccountResponse.toDomainModel(): CreateAccountResult {
  return CreateAccountResult(
      botId = botId ?: -1,
      basicSearchId = basicSearchId.orEmpty(),
      mid = mid.orEmpty()
  )
}
