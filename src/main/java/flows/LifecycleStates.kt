package flows

import androidx.compose.runtime.Composable
import com.linecorp.renvizo.core.model.NetworkStatus
import kotlinx.coroutines.flow.Flow

/** The device's network status as composition state, as the shop performance collects it. */
@Composable
fun Flow<NetworkStatus>.collectAsLifecycleState() = network.rememberNetworkStatus(this)
