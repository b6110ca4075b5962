package common.network

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.linecorp.renvizo.core.model.NetworkStatus
import kotlinx.coroutines.flow.Flow

/** The network's status as a state (connected until told otherwise). */
@Composable
fun Flow<NetworkStatus>.collectNetworkStatus(): State<NetworkStatus> = network.rememberNetworkStatus(this)
