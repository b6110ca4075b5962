package network

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import com.linecorp.renvizo.core.model.NetworkStatus
import kotlinx.coroutines.flow.SharedFlow

/** The network status, connected until the stream says otherwise (the promotion listing's app bar reads it so). */
@Composable
fun SharedFlow<NetworkStatus>.collectAsState(): State<NetworkStatus> = collectAsState(NetworkStatus.Connected)

/** The same, from a report view model's status flow, as the daily sales read it. */
@Composable
fun kotlinx.coroutines.flow.Flow<NetworkStatus>.collectAsNetworkStatus(): State<NetworkStatus> = collectAsState(NetworkStatus.Connected)
