/*
 * Implements UrlFetcher by passing each URL to UrlFetchApi and returning its raw Response.
 */
package network.urlfetch

import net.eldatra.UrlFetchApi
import retrofit2.Response

class NetworkUrlFetcher(private val networkService: UrlFetchApi) : UrlFetcher {

    override suspend fun fetch(url: String): Response<Void> {
        return networkService.fetch(url)
    }

    companion object
}
