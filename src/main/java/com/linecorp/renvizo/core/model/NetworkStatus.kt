/*
 * Network connectivity with two states, Connected and Disconnected, each a singleton data object.
 */
package com.linecorp.renvizo.core.model

sealed class NetworkStatus {
    data object Connected: NetworkStatus()
    data object Disconnected: NetworkStatus()
}
