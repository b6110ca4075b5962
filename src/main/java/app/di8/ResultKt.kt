/*
 * Helpers over Result: Compose state holders that start at Loading, accessors for the data,
 * throwable or status, and a map that transforms the data.
 */
package app.di8

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow

@Composable
fun <T> Flow<Result<T>>.collectAsResultState(): State<Result<T>> =
    collectAsState(Result.Loading)

/**
 * Error can carry earlier data, so it is returned as well; only Loading yields null.
 */
fun <T> Result<T>.dataOrNull(): T? = when (this) {
    is Result.Success -> data
    is Result.Error -> data
    else -> null
}

fun <T> Result<T>.status() = when(this) {
    is Result.Success -> ResultStatus.Success
    is Result.Loading -> ResultStatus.Loading
    is Result.Error -> ResultStatus.Error
}

fun <T> Result<T>.throwableOrNull(): Throwable? = (this as? Result.Error)?.throwable

fun <T> Result<T>.isLoading() = status() == ResultStatus.Loading

@Composable
fun <T> LiveData<Result<T>>.observeAsResultState(): State<Result<T>> =
    observeAsState(Result.Loading)

/**
 * Error keeps its throwable and maps any data it holds, but drops errorStringResId.
 */
fun <T, R> Result<T>.map(transformFn: (T) -> R) = when (this) {
    is Result.Success -> Result.Success(transformFn(data))
    is Result.Error -> Result.Error(throwable, data = data?.let(transformFn))
    is Result.Loading -> Result.Loading
}
