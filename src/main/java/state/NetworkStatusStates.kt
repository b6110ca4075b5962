package state

import androidx.compose.runtime.Composable
import com.linecorp.renvizo.core.model.NetworkStatus
import kotlinx.coroutines.flow.Flow

/** The network status as state (network.rememberNetworkStatus), as the monthly order reports collect it. */
@Composable
fun Flow<NetworkStatus>.collectState() = network.rememberNetworkStatus(this)
