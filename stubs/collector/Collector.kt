// Stand-in for the event collector that the bundled tracking SDK posts to, which can't be had here:
// a small server on this machine (JDK HttpServer on localhost) that takes the SDK's event batches
// (JSON, deflated when large) and keeps each event in memory. The app's setting
// `tracking_collector_url` points the SDK at it.
package collector

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.InflaterInputStream
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

object Collector {
    /** The port that `tracking_collector_url` names. */
    const val PORT = 18081

    /** Every event received, in order. */
    val events = CopyOnWriteArrayList<JsonObject>()
    private var server: HttpServer? = null

    @Synchronized
    fun start(): Collector {
        if (server == null) {
            server = HttpServer.create(InetSocketAddress("localhost", PORT), 0).apply {
                createContext("/event") { exchange ->
                    exchange.use {
                        val raw = it.requestBody.readBytes()
                        val deflated = it.requestHeaders.getFirst("Content-Encoding") == "deflate"
                        val body = if (deflated) InflaterInputStream(raw.inputStream()).readBytes() else raw
                        val batch = Json.parseToJsonElement(body.decodeToString()).jsonObject
                        batch["events"]?.jsonArray?.forEach { event -> events += event.jsonObject }
                        val answer = "{}".toByteArray()
                        it.sendResponseHeaders(200, answer.size.toLong())
                        it.responseBody.write(answer)
                    }
                }
                start()
            }
        }
        return this
    }
}
