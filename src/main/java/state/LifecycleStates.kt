package state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.linecorp.renvizo.core.model.NetworkStatus
import kotlinx.coroutines.flow.Flow

/** The network status as state, as the daily top shipping methods collect it. */
@Composable
fun Flow<NetworkStatus>.collectAsStateWithLifecycle(): State<NetworkStatus> = network.rememberNetworkStatus(this)
