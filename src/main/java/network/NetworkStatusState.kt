package network

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import com.linecorp.renvizo.core.model.NetworkStatus
import kotlinx.coroutines.flow.Flow

/** The device's network status as composition state; connected until the flow tells otherwise. */
@Composable
fun rememberNetworkStatus(networkStatus: Flow<NetworkStatus>): State<NetworkStatus> =
    networkStatus.collectAsState(NetworkStatus.Connected)

/** The same, as the tag manager holds it. */
@Composable
fun ButtonStyleHolder(networkStatus: Flow<NetworkStatus>): State<NetworkStatus> = rememberNetworkStatus(networkStatus)

/** The same, called on the status flow. */
@Composable
fun Flow<NetworkStatus>.collectAsNetworkState(): State<NetworkStatus> = rememberNetworkStatus(this)

/** The same, as the stock listing's app bar asks for it. */
@Composable
fun getNetworkStatus(flow: Flow<NetworkStatus>): State<NetworkStatus> = rememberNetworkStatus(flow)

/** The same, as the product listing's app bar observes it. */
@Composable
fun Flow<NetworkStatus>.observeAsState(): State<NetworkStatus> = rememberNetworkStatus(this)

/** The same, as the coupon listing's app bar collects it. */
@Composable
fun collectNetworkStatusAsState(flow: Flow<NetworkStatus>): State<NetworkStatus> = rememberNetworkStatus(flow)

/** The same, called on the status flow (the total sales per month). */
@Composable
@JvmName("collectStatusAsState")
fun Flow<NetworkStatus>.collectNetworkStatusAsState(): State<NetworkStatus> = rememberNetworkStatus(this)

/** The same, as the conversion-rate report collects it. */
@Composable
fun collectNetworkStatus(networkStatus: Flow<NetworkStatus>): State<NetworkStatus> = rememberNetworkStatus(networkStatus)

/** The same, as the customer ratio collects it. */
@Composable
fun collectState(networkStatus: Flow<NetworkStatus>): State<NetworkStatus> = rememberNetworkStatus(networkStatus)
