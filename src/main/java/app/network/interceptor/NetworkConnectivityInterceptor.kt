/*
 * Stops requests before they are sent when the network status repository reports no connection.
 */
package app.network.interceptor

import app.repository.NetworkStatusRepository
import com.linecorp.renvizo.core.common.network.exceptions.NoNetworkException
import network.isConnected
import okhttp3.Interceptor
import okhttp3.Response

class NetworkConnectivityInterceptor(
    private val networkRepo: NetworkStatusRepository,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The status is read on every request, and throwing here skips the rest of the chain.
        if (!networkRepo.getCurrentNetworkStatus().isConnected()) {
            throw NoNetworkException()
        }
        return chain.proceed(chain.request())
    }
}
