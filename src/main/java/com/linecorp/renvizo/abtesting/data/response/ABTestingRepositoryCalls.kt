package com.linecorp.renvizo.abtesting.data.response

import abtesting2.AbTestingService
import app.di8.Result
import app.repository.AccountRepository
import com.linecorp.renvizo.core.model.account.ChannelId

/** The A/B testing repository's calls in the forms it makes them. */
internal fun AccountRepository.getAccountFlow(channelId: String) = observeAccount(channelId)

internal suspend fun AbTestingService.fetchDefaultSearchAbTest(channelId: ChannelId, defaultSearchId: String) =
    fetchDefaultSearchAbTest(channelId.value, defaultSearchId)

/** `Resource.Error(cause)`: an error with no data. */
internal fun <T> Result.Companion.Error(throwable: Throwable): Result<T> = Result.Error(throwable)
