package app.compat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.Flow

/** A flow's latest value while the screen's lifecycle is started (null until the first one), as the entry-source report reads its network status. */
@Composable
fun <T> Flow<T>.collectAsStateInLifecycle(): State<T?> = collectAsStateWithLifecycle(initialValue = null)
