package network

import com.linecorp.renvizo.core.model.NetworkStatus
import com.linecorp.renvizo.core.model.isAvailable

/** An unknown status (null) counts as connected, so it does not block requests. */
fun NetworkStatus?.isConnected(): Boolean = isAvailable

val NetworkStatus?.isOnline: Boolean get() = isAvailable
