package com.linecorp.oaplus.core.common.result

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.Flow

/** The latest result of a flow as composition state, Loading until the first one arrives. */
@Composable
fun <T> Flow<Result<T>>.observe(): State<Result<T>> = collectAsState(Result.Loading)

/** The latest result of a state flow as composition state (the payout editor's banks). */
@Composable
fun <T> kotlinx.coroutines.flow.StateFlow<Result<T>>.collectAsResultState(): State<Result<T>> = collectAsState()
