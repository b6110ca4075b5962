package com.linecorp.renvizo.core.common.result

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.Flow

/** The flow's latest result as Compose state, collected while the screen is started; Loading until the first one. */
@Composable
fun <T> Flow<Result<T>>.collectResultAsStateWithLifecycle(): State<Result<T>> = collectAsStateWithLifecycle(Result.Loading)
