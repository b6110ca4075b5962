package com.linecorp.renvizo.core.common.result

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.runtime.collectAsState as collectStateFlowAsState

/** Whether the result is a success, in the call form the view models use. */
fun <T> Result<T>.isSuccess(): Boolean = this is Result.Success

/** Whether the result is a failure, in the call form the view models use. */
fun <T> Result<T>.isFailure(): Boolean = this is Result.Error

/** The result's status, in the call form the coupon editor's form state uses. */
fun Result<*>.toStatus(): app.result.ResultStatus = status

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
