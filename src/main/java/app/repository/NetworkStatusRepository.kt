/*
 * Reports whether the device has internet, both as a hot stream and as a one-off query.
 * networkStatus first emits a status read from the active network, then follows a
 * ConnectivityManager callback registered for networks with the VALIDATED and INTERNET
 * capabilities. shareIn with Eagerly starts this work at construction in the given scope and
 * replays the latest status to each new collector. The callback stays registered until that scope
 * is cancelled.
 */
package app.repository

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.linecorp.renvizo.core.model.NetworkStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.shareIn
import logging.Logger

class NetworkStatusRepository(
    context: Context,
    coroutineScope: CoroutineScope
) {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * The connectivity calls need ACCESS_NETWORK_STATE, and this annotation only silences the lint
     * check for it.
     */
    @SuppressLint("MissingPermission")
    val networkStatus: SharedFlow<NetworkStatus> = callbackFlow<NetworkStatus> {
        // Only the INTERNET capability is checked here. A missing active network, or capabilities
        // that can't be read, counts as Disconnected.
        val initialNetworkStatus =
            if (connectivityManager.activeNetwork
                    ?.let { connectivityManager.getNetworkCapabilities(it) }
                    ?.hasCapability(
                        NetworkCapabilities.NET_CAPABILITY_INTERNET
                    ) == true
            ) {
                NetworkStatus.Connected
            } else {
                NetworkStatus.Disconnected
            }
        Logger.log("Initial network status is ${initialNetworkStatus::class.java.simpleName}")
        // This is sent before the callback is registered, so collectors get a value even if no
        // callback ever fires.
        trySend(initialNetworkStatus)
        val networkStatusCallback = object : ConnectivityManager.NetworkCallback() {
            // Keeps every matching network, so that losing one of several doesn't report
            // Disconnected.
            private val availableNetworks = mutableSetOf<Network>()

            override fun onAvailable(network: Network) {
                availableNetworks.add(network)
                Logger.log("✅ Connection to the internet is available.")
                // Connected is sent on every onAvailable, so collectors can receive Connected
                // several times in a row.
                trySend(
                    NetworkStatus.Connected
                )
            }

            override fun onLost(network: Network) {
                availableNetworks.remove(network)
                // For example, with Wi-Fi and cellular both available, losing Wi-Fi leaves one
                // entry and sends nothing. Losing cellular next empties the set and sends
                // Disconnected.
                if (availableNetworks.isNotEmpty()) return
                Logger.log("⚠️ Connection to the internet is lost.")
                trySend(
                    NetworkStatus.Disconnected
                )
            }

            override fun onUnavailable() {
                Logger.log("⚠️ Connection to the internet has become unavailable.")
                trySend(
                    NetworkStatus.Disconnected
                )
            }
        }
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(networkRequest, networkStatusCallback)
        awaitClose {
            connectivityManager.unregisterNetworkCallback(networkStatusCallback)
        }
    }.shareIn(
        coroutineScope,
        SharingStarted.Eagerly,
        1
    )

    /**
     * Returns null when there is no active network or its capabilities can't be read. A network
     * that has INTERNET but lacks VALIDATED gives Disconnected.
     */
    @SuppressLint("MissingPermission")
    fun getCurrentNetworkStatus(): NetworkStatus? {
        val activeNetwork = connectivityManager.activeNetwork
        return activeNetwork?.let {
            connectivityManager.getNetworkCapabilities(it)?.let { network ->
                if (network.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) &&
                    network.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                ) {
                    NetworkStatus.Connected
                } else {
                    NetworkStatus.Disconnected
                }
            }
        }
    }
}
