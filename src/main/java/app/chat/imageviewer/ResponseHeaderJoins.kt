package app.chat.imageviewer

import okhttp3.Headers
import retrofit2.Response

/** Retrofit's Response.headers() and OkHttp's Headers.get(name) under the short names the image info use case calls. */
internal fun <T> Response<T>.e(): Headers = headers()

internal fun Headers.b(name: String): String? = get(name)
