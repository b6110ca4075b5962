package app.di8

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow

/**
 * Loading is the state until the flow emits its first value.
 */
@Composable
fun <T> Flow<Result2<T>>.collectAsResultState(): State<Result2<T>> =
    collectAsState(Result2.Loading)

/**
 * Error may also hold data, so it is returned here. Loading yields null.
 */
fun <T> Result2<T>.dataOrNull(): T? = when (this) {
    is Result2.Success -> data
    is Result2.Error -> data
    else -> null
}

fun <T> Result2<T>.status() = when(this) {
    is Result2.Success -> ResultStatus.Success
    is Result2.Loading -> ResultStatus.Loading
    is Result2.Error -> ResultStatus.Error
}

fun <T> Result2<T>.throwableOrNull(): Throwable? = (this as? Result2.Error)?.throwable

fun <T> Result2<T>.isLoading() = status() == ResultStatus.Loading

@Composable
fun <T> LiveData<Result2<T>>.observeAsResultState(): State<Result2<T>> =
    observeAsState(Result2.Loading)

/**
 * For Error the throwable is kept, data is transformed only when present, and errorStringResId is
 * not carried over and becomes null.
 */
fun <T, R> Result2<T>.map(transformFn: (T) -> R) = when (this) {
    is Result2.Success -> Result2.Success(transformFn(data))
    is Result2.Error -> Result2.Error(throwable, data = data?.let(transformFn))
    is Result2.Loading -> Result2.Loading
}
