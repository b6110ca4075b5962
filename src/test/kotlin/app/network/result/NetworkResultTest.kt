/*
 * Checks how the Retrofit named renviZo_moshi_only maps Backend answers into NetworkResult. A
 * route answers by order number, and one test walks each case: a JSON 200 becomes Success, a 404
 * becomes an ApiError with a parsed or absent body, and a 500 ends as an IoError.
 */
package app.network.result

import app.auth3.AuthService
import app.di8.Session
import app.di8.goOnline
import backend.Backend
import com.linecorp.renvizo.common.data.remote.response.ErrorCodeResponse
import com.linecorp.renvizo.common.data.remote.response.ErrorResponse
import com.linecorp.renvizo.core.common.network.exceptions.InternalServerErrorException
import com.linecorp.renvizo.core.common.network.exceptions.ServerErrorException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Path

/** How the app's result-typed Retrofit (renviZo_moshi_only) turns answers into NetworkResults. */
@RunWith(RobolectricTestRunner::class)
class NetworkResultTest {
    interface Orders {
        @GET("core-test/orders/{no}")
        suspend fun order(@Path("no") no: String): NetworkResult<String, ErrorResponse>
    }

    companion object {
        init {
            // "1" gives a JSON string body, "500" a server error, "3" a plain-text 404, and any
            // other number a 404 carrying a JSON error object.
            Backend.route("GET", "/core-test/orders/{no}") { request ->
                when (request.params["no"]) {
                    "1" -> Backend.Response(200, "\"shipped\"")
                    "500" -> Backend.Response(500, "{}")
                    "3" -> Backend.Response(404, "Not found", "text/plain")
                    else -> Backend.Response(404, """{"error":{"_error":"Order not found","code":"ORDER_NOT_FOUND"}}""")
                }
            }
            Backend.start()
        }
    }

    private fun orders(): Orders {
        goOnline()
        // The token and the refreshed token are the same, so any refresh leaves the request
        // unchanged.
        loadKoinModules(module { single<AuthService> { Session(token = "t", refreshed = "t") } })
        return getKoin().get<Retrofit>(named("renviZo_moshi_only")).create(Orders::class.java)
    }

    @Test
    fun answersBecomeSuccessApiErrorOrIoError() = runBlocking {
        val orders = orders()
        // The body "\"shipped\"" is a JSON string, decoded to shipped.
        assertEquals("shipped", (orders.order("1") as NetworkResult.Success).data)

        // "2" takes the route's else branch, the JSON 404.
        val missing = orders.order("2") as NetworkResult.Error.ApiError
        assertEquals(404, missing.httpCode)
        assertEquals(ErrorResponse(ErrorCodeResponse("Order not found", "ORDER_NOT_FOUND")), missing.errorBody)
        // The ApiError also carries a ServerErrorException holding the same status.
        assertEquals(404, (missing.throwable as ServerErrorException).statusCode)

        // An error body that isn't JSON still gives an ApiError, without a body.
        val unparsed = orders.order("3") as NetworkResult.Error.ApiError
        assertEquals(404, unparsed.httpCode)
        assertEquals(null, unparsed.errorBody)

        // A 5xx is thrown by the client's server-error interceptor, so it arrives as a transport error.
        val broken = orders.order("500") as NetworkResult.Error.IoError
        assertTrue(broken.throwable is InternalServerErrorException)
    }
}
