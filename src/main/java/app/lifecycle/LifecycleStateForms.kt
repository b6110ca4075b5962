package app.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.Flow

/** A flow's latest value while the screen is started (null before the first), as the monthly traffic report reads it. */
@Composable
fun <T> Flow<T>.collectAsLifecycleState(): State<T?> = collectAsStateWithLifecycle(null)
