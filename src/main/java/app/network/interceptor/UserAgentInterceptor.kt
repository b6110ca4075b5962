/*
 * Adds a User-Agent header built as appName/appVersion to every request, so appName "app" and
 * appVersion "2.0" send "app/2.0".
 */
package app.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(
    private val appName: String,
    private val appVersion: String
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().newBuilder().addHeader(
                "User-Agent",
                "$appName/$appVersion"
            ).build()
        )
    }

    companion object
}
