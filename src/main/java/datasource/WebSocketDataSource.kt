package datasource

import com.linecorp.renvizo.websocket.data.remote.response.WebSocketResponse
import com.linecorp.renvizo.websocket.domain.model.WebSocketConnectionStatus
import events.EventEmitter
import reactive.Stream

/** The chat's live socket to one channel: what it receives and whether it is connected. */
interface WebSocketDataSource {
    val status: WebSocketConnectionStatus

    fun observeResponse(): EventEmitter<WebSocketResponse>

    fun observeStatus(): EventEmitter<WebSocketConnectionStatus>

    fun connect(channelId: String)

    fun disconnect()

    fun responses(): Stream<WebSocketResponse> = observeResponse()

    fun connectionStatus(): Stream<WebSocketConnectionStatus> = observeStatus()

    fun currentStatus(): WebSocketConnectionStatus = status
}
