package com.linecorp.renvizo.core.common.result

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.call
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import androidx.compose.runtime.collectAsState as collectStateFlowAsState

/** Whether the result is a success, in the call form the view models use. */
fun <T> Result<T>.isSuccess(): Boolean = this is Result.Success

/** Whether the result is a failure, in the call form the view models use. */
fun <T> Result<T>.isFailure(): Boolean = this is Result.Error

/** The result's status, in the call form the coupon editor's form state uses. */
fun Result<*>.toStatus(): app.result.ResultStatus = status

/** The same, in the call form the product editor's form state uses. */
fun Result<*>.getStatus(): app.result.ResultStatus = status

/** The same, in the call form the onboarding's form states use. */
fun Result<*>.toResultStatus(): app.result.ResultStatus = status

/** A flow's results as composition state (loading first), in the call form the promotion detail uses. */
@Composable
fun <T> collectResultAsState(flow: Flow<Result<T>>): State<Result<T>> = flow.collectResultAsState()

/** A state flow's latest result as composition state (its current value first). */
@Composable
fun <T> collectLatestResultAsState(flow: StateFlow<Result<T>>): State<Result<T>> = flow.collectStateFlowAsState()

/** A failure's cause, as the seller verification reads it. */
val Result<*>.exceptionOrNull: Throwable? get() = exceptionOrNull()

/** The latest result of a state flow, in the form that the coupon detail reads its coupon by. */
@Composable
fun <T> StateFlow<Result<T>>.collectAsLatestResult(): State<Result<T>> = collectStateFlowAsState()

/** The result's data mapped by [mapper] (a loading or failed result stays so), kept as the source changes. */
@Composable
fun <T, R> rememberMappedResult(source: Result<T>, mapper: (T) -> R): State<Result<R>> =
    androidx.compose.runtime.rememberUpdatedState(source.map(mapper))

/** The same, in the receiver form and the decompiled call form that the coupon detail's rows call. */
@Composable
fun <T, R> Result<T>.rememberMapped(mapper: (T) -> R): State<Result<R>> = rememberMappedResult(this, mapper)
@JvmName("rememberMappedOf")
fun <T, R> rememberMapped(source: Result<T>, mapper: (T) -> R, composer: androidx.compose.runtime.Composer, changed: Int): State<Result<R>> =
    composer.call { rememberMappedResult(source, mapper) }

/** The same, as the detail's app bar derives its actions. */
@Composable
fun <T, R> Result<T>.deriveState(mapper: (T) -> R): State<Result<R>> = rememberMappedResult(this, mapper)

/** A result's data (null while loading or failed), as the coupon detail's date rows read it. */
val <T> Result<T>.value: T? get() = dataOrNull()

/** A flow of results as state, loading until its first result (the coupon's applicable items screen). */
@Composable
fun <T> Flow<Result<T>>.collectResultAsStateOrNull(): State<Result<T>> = collectResultAsState()

/** A result's data, or null while loading or failed without data. */
fun <T> Result<T>.getResultValueOrNull(): T? = dataOrNull()

/** What tells one kind of result from another (loading, failed, loaded), as animated contents key them. */
val Result<*>.key: Any get() = stateKeyOf()

/** The success's data, in the call form the chat's message collector uses. */
fun <T> Result<T>.getData(): T? = dataOrNull()

/** Whether the result is a success that holds a page of data to submit (the chat's message list). */
val <T> Result<T>.hasPagingData: Boolean get() = getData() is androidx.paging.PagingData<*>

/** Only the failures of a flow of results (the chat's upload errors, shown as they come). */
fun <T> filterErrors(flow: Flow<Result<T>>): Flow<Result.Error<T>> = flow.filterIsInstance<Result.Error<T>>()

/** The latest result of a state flow as composition state, as the real-time visitors collect it. */
@Composable
fun <T> StateFlow<Result<T>>.collectResult(): State<Result<T>> = collectStateFlowAsState()

/** Whether the result has loaded (a success): the real-time visitors' error placeholder shows for a failure that has not. */
val Result<*>.isFinished: Boolean get() = this is Result.Success
