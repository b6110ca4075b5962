package app.repository

import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.map
import com.linecorp.renvizo.core.model.account.ChannelId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/*
 * For MyPaymentRepository's calls in the forms that the MyPayment use cases make them: a channel id that the use case has
 * checked (ChannelId or String, still typed nullable) and a result whose data is there. A success without data is
 * answered as an error.
 */

internal fun <T : Any> Result<T?>.present(): Result<T> = when (this) {
    is Result.Success -> data?.let { Result.Success(it) } ?: Result.Error(IllegalStateException("MyPayment answered no data"))
    is Result.Error -> Result.Error(throwable, errorStringResId)
    Result.Loading -> Result.Loading
}

internal fun <T : Any> Flow<Result<List<T?>?>>.presentList(): Flow<Result<List<T>>> =
    map { result -> result.present().map { it.filterNotNull() } }

internal val ChannelId?.checked get() = requireNotNull(this).value
