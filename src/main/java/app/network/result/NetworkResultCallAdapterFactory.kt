/*
 * Supplies the call adapter for methods returning Call<NetworkResult<S, E>>, the type Retrofit
 * also builds for suspend methods returning NetworkResult<S, E>. Other return types get null, so
 * Retrofit moves on to its next factory.
 */
package app.network.result

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class NetworkResultCallAdapterFactory : CallAdapter.Factory() {

	override fun get(
		returnType: Type,
		annotations: Array<out Annotation>,
		retrofit: Retrofit
	): CallAdapter<*, *>? {

		if (getRawType(returnType) != Call::class.java) {
			return null
		}

		// A raw Call with no type argument fails here with IllegalStateException.
		check(returnType is ParameterizedType) {
			"return type must be parameterized as " +
				"Call<NetworkResultResponse<<Foo>> or Call<NetworkResultResponse<out Foo>>"
		}

		val innerType = getParameterUpperBound(0, returnType)

		// Only calls wrapping a NetworkResult are handled by this factory
		if (getRawType(innerType) != NetworkResult::class.java) {
			return null
		}

		check(innerType is ParameterizedType) {
			"Response must be parameterized as " +
				"NetworkResultResponse<Foo> or NetworkResultResponse<out Foo>"
		}

		// getParameterUpperBound turns wildcards such as out Foo into Foo. The error type then
		// gets the first response body converter that can read it.
		val successType = getParameterUpperBound(0, innerType)
		val errorType = getParameterUpperBound(1, innerType)
		val errorBodyConverter = retrofit.nextResponseBodyConverter<Any>(
			null,
			errorType,
			annotations
		)

		return NetworkResultCallAdapter<Any, Any>(successType, errorBodyConverter)
	}
}
