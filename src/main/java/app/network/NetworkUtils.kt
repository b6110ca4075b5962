package app.network

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import com.linecorp.renvizo.core.model.NetworkStatus
import kotlinx.coroutines.flow.Flow

/** The network status as the coupon's applicable items screen reads it. */
object NetworkUtils {
    /** The latest status (null before the first). */
    @Composable
    fun collectNetworkStatusAsState(status: Flow<NetworkStatus>): State<NetworkStatus?> = status.collectAsState(null)

    fun isOffline(status: NetworkStatus?): Boolean = status == NetworkStatus.Disconnected
}
