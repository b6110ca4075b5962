package com.linecorp.renvizo.core.common.result

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState

/** The result's value mapped by [mapper], as state that follows each new result (loading and errors kept). */
@Composable
fun <T, R> Result<T>.mapState(mapper: (T) -> R): State<Result<R>> = rememberUpdatedState(map(mapper))

/** Whether the result is a reload still running; a shown result is settled. */
fun Result<*>.isRefreshing(): Boolean = this is Result.Loading

/** [mapState] under the name that the MyPayment form's tracking screen reads. */
@Composable
fun <T, R> Result<T>.mapAsState(mapper: (T) -> R): State<Result<R>> = mapState(mapper)
