/*
 * Adds a bearer Authorization header to each outgoing request, taking the token from the supplier.
 */
package app.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class AuthTokenInterceptor(private val getToken: () -> String?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()

        // A null token sends the request without the header.
        getToken()?.let {
            request.addHeader("Authorization", "Bearer $it")
        }

        return chain.proceed(request.build())
    }
}
