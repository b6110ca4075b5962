package com.linecorp.renvizo.core.common.result

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.Flow

/** The flow's latest result as Compose state, collected while the screen is started; Loading until the first one. */
@Composable
fun <T> Flow<Result<T>>.collectResultAsStateWithLifecycle(): State<Result<T>> = collectAsStateWithLifecycle(Result.Loading)

/** A result's live data as Compose state, loading until its first value (the quick filter editor's tags). */
@Composable
fun <T> androidx.lifecycle.LiveData<Result<T>>.observeAsResultState(): State<Result<T>> =
    observeAsState(Result.Loading)
