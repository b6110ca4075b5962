// Stand-in for the Places SDK's client (com.google.android.libraries.places), whose service (Google's place search) can't
// be had here and whose own client the host can't make: the place search's predictions are asked of the Maps web
// services' stand-in (the backend stand-in's /maps/api/place/autocomplete/json, under google_maps_base_url), each
// answered as the SDK's own prediction. The client's other calls are not made by the app and fail.
package places

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import java.lang.reflect.Proxy
import java.net.URL
import java.net.URLEncoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object PlacesStandIn {
    /** A client whose place search asks the stand-in at [context]'s google_maps_base_url. */
    fun client(context: Context): PlacesClient {
        val baseUrl = context.getString(app.resources.R.string.google_maps_base_url)
        return Proxy.newProxyInstance(PlacesClient::class.java.classLoader, arrayOf(PlacesClient::class.java)) { proxy, method, args ->
            when (method.name) {
                "findAutocompletePredictions" -> predictions(baseUrl, args[0] as FindAutocompletePredictionsRequest)
                "toString" -> "PlacesClient stand-in"
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args?.get(0)
                else -> throw UnsupportedOperationException("PlacesClient.${method.name} is not stood in for")
            }
        } as PlacesClient
    }

    private fun predictions(baseUrl: String, request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> {
        val source = TaskCompletionSource<FindAutocompletePredictionsResponse>()
        Thread {
            runCatching {
                val url = "$baseUrl/maps/api/place/autocomplete/json?input=${URLEncoder.encode(request.query.orEmpty(), "UTF-8")}"
                val predictions = Json.parseToJsonElement(URL(url).readText()).jsonObject.getValue("predictions").jsonArray.map {
                    val prediction = it.jsonObject
                    AutocompletePrediction.builder(prediction.getValue("place_id").jsonPrimitive.content)
                        .setFullText(prediction.getValue("description").jsonPrimitive.content)
                        .build()
                }
                FindAutocompletePredictionsResponse.newInstance(predictions)
            }.fold(source::setResult) { source.setException(it as? Exception ?: RuntimeException(it)) }
        }.start()
        return source.task
    }
}
