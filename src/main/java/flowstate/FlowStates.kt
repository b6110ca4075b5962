package flowstate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.Flow

/** The flow's latest value while the screen is at least started (null before its first), as the top-selling products read the network status. */
@Composable
fun <T> collectAsLifecycleState(flow: Flow<T>): State<T?> = flow.collectAsStateWithLifecycle(null)
