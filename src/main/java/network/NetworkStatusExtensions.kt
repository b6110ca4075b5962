package network

import com.linecorp.renvizo.core.model.NetworkStatus
import com.linecorp.renvizo.core.model.isAvailable

/** An unknown status (null) counts as connected, so it does not block requests. */
fun NetworkStatus?.isConnected(): Boolean = isAvailable

val NetworkStatus?.isOnline: Boolean get() = isAvailable

/** [isConnected] with the status as its argument, as the shipping-method picker's app bar calls it. */
@JvmName("isConnectedStatus")
fun isConnected(status: NetworkStatus?): Boolean = status.isConnected()
