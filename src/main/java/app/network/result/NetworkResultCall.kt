/*
 * Wraps a Retrofit call so that IO failures, serialization failures, other exceptions and non-2xx
 * HTTP responses all reach the caller as a successful Response holding a NetworkResult, not as an
 * exception. Only enqueue does the wrapping. The other Call methods delegate to the wrapped call,
 * and clone wraps a clone of it with the same error converter.
 */
package app.network.result

import com.linecorp.renvizo.core.common.network.exceptions.InternalServerErrorException
import com.linecorp.renvizo.core.common.network.exceptions.ServerErrorException
import timber.log.Timber
import okhttp3.Request
import okhttp3.ResponseBody
import kotlinx.serialization.SerializationException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import java.io.IOException

internal class NetworkResultCall<T, E>(
	private val call: Call<T>,
	private val errorConverter: Converter<ResponseBody, E>,
) : Call<NetworkResult<T, E>> {

	// Every outcome is delivered as a successful Response carrying a NetworkResult
	override fun enqueue(callback: Callback<NetworkResult<T, E>>) {
		call.enqueue(object : Callback<T> {
			override fun onFailure(call: Call<T>, throwable: Throwable) {
				// IOException covers connection and read failures, and SerializationException from
				// body decoding gets its own kind. Any other exception becomes UnknownError.
				val networkResult: NetworkResult<T, E> = when (throwable) {
					is IOException -> NetworkResult.Error.IoError(throwable = throwable)
					is SerializationException -> NetworkResult.Error.SerializationError(throwable = throwable)
					else -> NetworkResult.Error.UnknownError(throwable = throwable)
				}
				callback.onResponse(this@NetworkResultCall, Response.success(networkResult))
			}

			override fun onResponse(call: Call<T>, response: Response<T>) {
				val body = response.body()
				val code = response.code()
				// A 2xx code: the decoded body is passed through as is.
				if (response.isSuccessful) {
					callback.onResponse(
						this@NetworkResultCall, Response.success(
							NetworkResult.Success(data = body as T)
						)
					)
				} else {
					val errorBody = when (val errorBody = response.errorBody()) {
						null -> null
						else -> {
							// Only a body known to be empty is skipped. An unknown length (-1)
							// still goes to the converter.
							if (errorBody.contentLength() != 0L) {
								try {
									errorConverter.convert(errorBody)
								} catch (e: Exception) {
									Timber.e(e, "Failed to parse error body (size: ${errorBody.contentLength()} byte).")
									// The error body is left null here, and an ApiError is
									// still delivered for this response.
									null
								}
							} else null
						}
					}
					val url = call.request().url.toString()
					// A 500 gives InternalServerErrorException. Any other code, e.g. 404, gives a
					// ServerErrorException carrying that code.
					val serverException = when (code) {
						500 -> InternalServerErrorException(url = url)
						else -> ServerErrorException(url = url, httpCode = code)
					}
					callback.onResponse(
						this@NetworkResultCall, Response.success(
							NetworkResult.Error.ApiError(
								throwable = serverException,
								errorBody = errorBody,
								httpCode = code
							)
						)
					)
				}
			}
		})
	}

	/**
	 * Only asynchronous use through enqueue is supported, so a blocking execute throws.
	 */
	override fun execute(): Response<NetworkResult<T, E>> = throw UnsupportedOperationException()

	override fun isExecuted(): Boolean = call.isExecuted

	override fun clone(): Call<NetworkResult<T, E>> =
		NetworkResultCall(call.clone(), errorConverter)

	override fun isCanceled(): Boolean = call.isCanceled

	override fun cancel() = call.cancel()

	override fun request(): Request = call.request()

	override fun timeout() = call.timeout()
}
