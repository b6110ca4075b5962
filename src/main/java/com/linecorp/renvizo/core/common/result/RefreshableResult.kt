package com.linecorp.renvizo.core.common.result

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.Flow

/**
 * A refreshable result as a pair: the latest result (Loading again while a refresh runs) and the
 * last settled one (success or error), which stays on screen during the refresh.
 */
@Composable
fun <T> Flow<Result<T>>.collectAsRefreshableResult(): Pair<Result<T>, Result<T>> {
    val latest by collectAsResultState()
    val settled = remember(this) { arrayOf<Result<T>>(Result.Loading) }
    if (latest !is Result.Loading) settled[0] = latest
    return latest to settled[0]
}

/** [collectAsRefreshableResult] under the names that the monthly order reports call. */
@Composable
fun <T> Flow<Result<T>>.collectAsPair(): Pair<Result<T>, Result<T>> = collectAsRefreshableResult()

@Composable
fun <T> Flow<Result<T>>.collectAsResultPair(): Pair<Result<T>, Result<T>> = collectAsRefreshableResult()

@Composable
fun <T> Flow<Result<T>>.collectAsResultStates(): Pair<Result<T>, Result<T>> = collectAsRefreshableResult()
