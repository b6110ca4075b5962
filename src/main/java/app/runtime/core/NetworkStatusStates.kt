package app.runtime.core

import androidx.compose.runtime.Composable
import com.linecorp.renvizo.core.model.NetworkStatus
import kotlinx.coroutines.flow.Flow

/** The device's network status as composition state, as the accumulative sales collect it. */
@Composable
fun Flow<NetworkStatus>.collectState() = network.rememberNetworkStatus(this)
