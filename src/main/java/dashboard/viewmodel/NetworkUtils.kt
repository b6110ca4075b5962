package dashboard.viewmodel

import androidx.compose.runtime.Composable
import com.linecorp.renvizo.core.model.NetworkStatus
import kotlinx.coroutines.flow.Flow

/** The network status as a state, under the holder that a product's insight reads it from. */
object NetworkUtils {
    @Composable
    fun collectNetworkStatus(networkStatus: Flow<NetworkStatus>) = network.collectNetworkStatus(networkStatus)
}
