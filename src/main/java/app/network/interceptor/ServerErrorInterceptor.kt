/*
 * Turns any 5xx response into a typed exception carrying the request URL and passes other
 * responses through untouched.
 */
package app.network.interceptor

import com.linecorp.renvizo.core.common.network.exceptions.InternalServerErrorException
import com.linecorp.renvizo.core.common.network.exceptions.ServerErrorException
import com.linecorp.renvizo.core.common.network.exceptions.ServiceUnderMaintenanceException
import okhttp3.Interceptor
import okhttp3.Response

class ServerErrorInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        // Matches on the first digit, so 500 gives InternalServerErrorException, 503 gives
        // ServiceUnderMaintenanceException, and 502 gives the generic ServerErrorException.
        if (response.code.toString().startsWith("5")) {
            val url = request.url.toString()
            // The response is closed before throwing so its connection is released.
            response.close()
            when (response.code) {
                500 -> throw InternalServerErrorException(url)
                503 -> throw ServiceUnderMaintenanceException(url, response.code)
                else -> throw ServerErrorException(url, response.code)
            }
        }
        return response
    }
}
