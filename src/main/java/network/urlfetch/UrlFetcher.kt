/*
 * Fetches a URL and returns the Retrofit Response without a typed body.
 */
package network.urlfetch

import retrofit2.Response

interface UrlFetcher {
    suspend fun fetch(url: String): Response<Void>
}
