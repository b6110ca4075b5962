/*
 * Logs and raises UnauthorizedException for a 403 response and lets every other status pass
 * through.
 */
package app.network.interceptor

import com.linecorp.renvizo.core.common.network.exceptions.UnauthorizedException
import logging.Logger
import okhttp3.Interceptor
import okhttp3.Response

class UnauthorizedInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        if (response.code == 403) {
            Logger.error(
                UnauthorizedException(request.toString(), response.toString()),
                "Authorization failure [request=$request] [response=$response]"
            )
            // No caller receives this response, so it is closed first, and a second exception with
            // the same text is thrown after logging.
            response.close()
            throw UnauthorizedException(request.toString(), response.toString())
        }

        return response
    }
}
