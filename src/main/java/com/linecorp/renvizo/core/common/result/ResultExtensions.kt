package com.linecorp.renvizo.core.common.result

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/** Loading until the flow emits its first value. */
@Composable
fun <T> Flow<Result<T>>.collectAsResultState(): State<Result<T>> = collectAsState(Result.Loading)

@Composable
fun <T> Flow<Result<T>>.collectResultAsState(): State<Result<T>> = collectAsState(Result.Loading)

@Composable
fun <T> Flow<Result<T>>.collectAsResult(): State<Result<T>> = collectAsState(Result.Loading)

@Composable
fun <T> Flow<Result<T>>.collectResultState(): State<Result<T>> = collectAsState(Result.Loading)

@Composable
fun <T> Flow<Result<T>>.collectAsState(): State<Result<T>> = collectAsState(Result.Loading)

/** The data of a success, or what an error still carries; null while loading. */
fun <T> Result<T>.dataOrNull(): T? = when (this) {
    is Result.Success -> data
    is Result.Error -> data
    Result.Loading -> null
}

@get:JvmName("dataOrNullValue")
val <T> Result<T>.dataOrNull: T? get() = dataOrNull()

/** The data of a success only. */
fun <T> Result<T>.getOrNull(): T? = (this as? Result.Success)?.data

fun <T> Result<T>.valueOrNull(): T? = getOrNull()

/** valueOrNull in the property form that the dashboard's labels read. */
val <T> Result<T>.valueOrNull: T? get() = getOrNull()

fun <T> Result<T>.successOrNull(): T? = getOrNull()

/** valueOrNull in the call form that the product form calls it in. */
@JvmName("valueOf")
fun <T> valueOrNull(value: Result<T>): T? = value.getOrNull()

@get:JvmName("dataValue")
val <T> Result<T>.data: T? get() = dataOrNull()

fun <T> Result<T>.unwrap(): T? = dataOrNull()

fun <T> Result<T>.getDataOrNull(): T? = dataOrNull()

fun <T> Result<T>.getOrThrow(): T = when (this) {
    is Result.Success -> data
    is Result.Error -> throw throwable
    Result.Loading -> throw IllegalStateException("The result is still loading")
}

fun <T> Result<T>.exceptionOrNull(): Throwable? = (this as? Result.Error)?.throwable

fun <T> Result<T>.errorOrNull(): Throwable? = exceptionOrNull()

fun <T> Result<T>.getError(): Throwable? = exceptionOrNull()

/** Done, one way or the other: no longer loading. */
val <T> Result<T>.isCompleted: Boolean get() = this !is Result.Loading

fun <T> Result<T>.isLoading(): Boolean = this is Result.Loading

@get:JvmName("isLoadingValue")
val <T> Result<T>.isLoading: Boolean get() = this is Result.Loading

val <T> Result<T>.isSuccess: Boolean get() = this is Result.Success

val <T> Result<T>.isFailure: Boolean get() = this is Result.Error

fun <T> Result<T>.isError(): Boolean = this is Result.Error

@get:JvmName("isErrorValue")
val <T> Result<T>.isError: Boolean get() = this is Result.Error

/**
 * An error keeps its throwable and maps its data only when present; its errorStringResId is not
 * carried over.
 */
fun <T, R> Result<T>.map(transform: (T) -> R): Result<R> = when (this) {
    is Result.Success -> Result.Success(transform(data))
    is Result.Error -> Result.Error(throwable, data = data?.let(transform))
    Result.Loading -> Result.Loading
}

fun <T, R> Result<T>.mapResult(transform: (T) -> R): Result<R> = map(transform)

/** The same outcome carrying another value; an error keeps its throwable and message. */
fun <T, R> Result<T>.withValue(value: R): Result<R> = when (this) {
    is Result.Success -> Result.Success(value)
    is Result.Error -> Result.Error(throwable, errorStringResId, value)
    Result.Loading -> Result.Loading
}

fun <T, R> Result<T>.copyWithData(data: R): Result<R> = withValue(data)

fun <T> Result<T>.withData(tags: T): Result<T> = withValue(tags)

fun <T, R> Result<T>.mapData(transform: (T) -> R): Result<R> = map(transform)

/** Each value as a Success, Loading first, and the flow's failure as an Error. */
fun <T> Flow<T>.asResult(): Flow<Result<T>> = map<T, Result<T>> { Result.Success(it) }
    .onStart { emit(Result.Loading) }
    .catch { emit(Result.Error(it)) }

/** A flow of results whose own failure comes as an Error result instead of ending its collector. */
fun <T> Flow<Result<T>>.toResultFlow(): Flow<Result<T>> = catch { emit(Result.Error(it)) }

/** The same, under the name that the address editor calls. */
fun <T> Flow<Result<T>>.asResultFlow(): Flow<Result<T>> = toResultFlow()

/** An error's throwable; any other result as a failure that names it. */
fun Result<*>.toThrowable(): Throwable = (this as? Result.Error)?.throwable ?: IllegalStateException(toString())

/** Which of success, loading or error the result is. */
val Result<*>.status: app.result.ResultStatus
    get() = when (this) {
        is Result.Success -> app.result.ResultStatus.Success
        is Result.Loading -> app.result.ResultStatus.Loading
        is Result.Error -> app.result.ResultStatus.Error
    }

/** Which of success, loading or error the result is, as the verification form reads it. */
val Result<*>.statusOf: app.result.ResultStatus get() = status

/** The data of a success, else null (the promotion editor's name for it). */
fun <T> Result<T>.readNullableResult(): T? = (this as? Result.Success<T>)?.data

/** The same, as the product listing's filter reads the gift groups. */
@Composable
fun <T> Flow<Result<T>>.getState(): State<Result<T>> = collectAsState(Result.Loading)

/** Loading until the flow emits, in the form that the coupon detail's options sheet reads the shop info by. */
@Composable
fun <T> Flow<Result<T>>.collectResultStateOf(): State<Result<T>> = collectAsState(Result.Loading)

/** An error's message (its string resource, as Result.Error.messageResId; null for any other result), as the real-time views by product read it. */
val Result<*>.errorMessageOrNull: Int? get() = (this as? Result.Error)?.errorStringResId
