/*
 * Logs and raises UnauthenticatedException for any 401 response; all other responses are returned
 * unchanged.
 */
package app.network.interceptor

import com.linecorp.renvizo.core.common.network.exceptions.UnauthenticatedException
import logging.Logger
import okhttp3.Interceptor
import okhttp3.Response

class UnauthenticatedInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        if (response.code == 401) {
            Logger.error(
                UnauthenticatedException(request.toString(), response.toString()),
                "Authentication failure [request=$request] [response=$response]"
            )
            // The response is closed before the throw because no caller receives it, and the
            // logged and thrown exceptions are separate instances.
            response.close()
            throw UnauthenticatedException(request.toString(), response.toString())
        }

        return response
    }
}
