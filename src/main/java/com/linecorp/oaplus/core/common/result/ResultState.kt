package com.linecorp.oaplus.core.common.result

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.Flow

/** The latest result of a flow as composition state, Loading until the first one arrives. */
@Composable
fun <T> Flow<Result<T>>.observe(): State<Result<T>> = collectAsState(Result.Loading)
