/*
 * Tells Retrofit to decode bodies as the success type, then wraps each call in a NetworkResultCall
 * that reads error bodies with the given converter.
 */
package app.network.result

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import java.lang.reflect.Type

internal class NetworkResultCallAdapter<S : Any, E : Any>(
	private val successType: Type,
	private val errorBodyConverter: Converter<ResponseBody, E>,
) : CallAdapter<S, Call<NetworkResult<S, E>>> {

	override fun responseType(): Type = successType

	override fun adapt(call: Call<S>): Call<NetworkResult<S, E>> {
		return NetworkResultCall(call, errorBodyConverter)
	}
}
