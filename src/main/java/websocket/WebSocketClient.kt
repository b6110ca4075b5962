/*
 * Maintains one OkHttp WebSocket to the channel passed to connect, parsing each text frame from
 * JSON into a response and publishing it, and publishing Connected or Disconnected status through
 * a second emitter. connect cancels the old socket, opens a new one through connectWebSocket and
 * starts a five-second timer that reopens the socket while the user is logged in, online and
 * Disconnected. Listener callbacks, the timer and callers all read and write the connecting,
 * channelSwitching and connectionStatus fields. disconnect clears the channel, stops the timer and
 * cancels the socket.
 */
package websocket

import app.auth3.AuthService
import app.repository.NetworkStatusRepository
import app.state.AppStateLifeCycleManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.linecorp.renvizo.websocket.data.remote.response.WebSocketResponse
import com.linecorp.renvizo.websocket.domain.model.WebSocketConnectionStatus
import datasource.WebSocketDataSource
import events.EventEmitter
import logging.Logger
import network.isOnline
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.Timer
import java.util.TimerTask

class WebSocketClient(
    private val baseUrl: String,
    private val okHttpClientBuilder: OkHttpClient.Builder,
    private val appStateLifeCycleManager: AppStateLifeCycleManager,
    private val networkStatusRepository: NetworkStatusRepository,
    private val authRepository: AuthService
) : WebSocketDataSource {

    private var webSocket: WebSocket? = null

    /**
     * Set when leaving a non-blank channel whose socket is open or opening, so the failure from
     * cancelling the old socket is ignored once rather than published as Disconnected.
     */
    private var channelSwitching: Boolean = false
    /**
     * Set by connectWebSocket and cleared when the listener reports open, failure or close, or
     * when the socket is cancelled; while set, further connect attempts return early.
     */
    private var connecting: Boolean = false
    /**
     * Non-null while the periodic reconnect task is scheduled, so only one timer runs at a time.
     */
    private var reconnectTimer: Timer? = null

    private val responses = EventEmitter.create<WebSocketResponse>()
    private val statusFlow = EventEmitter.create<WebSocketConnectionStatus>()

    override val status: WebSocketConnectionStatus
        get() = connectionStatus

    /**
     * Last status from a listener callback or setConnectionStatus; shouldReconnect reads it
     * through status.
     */
    private var connectionStatus: WebSocketConnectionStatus = WebSocketConnectionStatus.Disconnected

    override fun observeResponse(): EventEmitter<WebSocketResponse> {
        return responses
    }

    override fun observeStatus(): EventEmitter<WebSocketConnectionStatus> {
        return statusFlow
    }

    /**
     * Clearing channelId first makes shouldReconnect false, so a timer tick racing this call
     * cannot reopen the socket.
     */
    override fun disconnect() {
        channelId = ""
        stopReconnectTimer()
        disconnectWebSocket()
    }

    private var channelId: String = ""

    override fun connect(channelId: String) {
        // Calling again with the current channel does nothing even if the socket is down; the
        // timer handles that case.
        if (channelId != this.channelId) {
            // A failure reported while leaving the previous channel is expected and ignored once
            if (!this.channelId.isBlank() &&
                (connecting || connectionStatus == WebSocketConnectionStatus.Connected)
            ) {
                this@WebSocketClient.channelSwitching = true
            }

            Logger.d("[start] make WebSocket connection to channel = $channelId")

            this.channelId = channelId

            // Cancelling clears connecting, so the connectWebSocket call that follows is not
            // skipped by its in-progress guard.
            disconnectWebSocket()
            connectWebSocket()
            startReconnectTimer()
        }
    }

    inner class WebSocketListenerImpl() : WebSocketListener() {

        private val gson = Gson()

        override fun onOpen(webSocket: WebSocket, response: Response) {
            Logger.d("[onOpen]: opened connection")

            val status =
                WebSocketConnectionStatus.Connected
            statusFlow.publish(status)
            connectionStatus = status

            connecting = false
        }

        override fun onFailure(webSocket: WebSocket, err: Throwable, response: Response?) {
            // Consumes the single expected failure from cancelling the previous channel's socket
            // without changing status.
            if (channelSwitching) {
                channelSwitching = false
                return
            }

            val status =
                WebSocketConnectionStatus.Disconnected
            statusFlow.publish(status)
            connectionStatus = status

            Logger.d("[onFailure]: WebSocket connection failed", err)

            connecting = false
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            // A frame that is not valid JSON for WebSocketResponse makes fromJson throw before
            // anything is published.
            val response =
                gson.fromJson<WebSocketResponse>(text, object :
                    TypeToken<WebSocketResponse>() {}.type
                )

            Logger.d("[onMessage]: message = $text")

            responses.publish(response)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            // Answers the peer's close with normal closure code 1000, after which OkHttp reports
            // onClosed.
            webSocket.close(1000, null)

            Logger.d("[onClosing]: closing WebSocket connection")
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            val status =
                WebSocketConnectionStatus.Disconnected
            statusFlow.publish(status)
            connectionStatus = status

            Logger.d("[onClosed]: close WebSocket connection")

            connecting = false
        }
    }

    /**
     * Changes the stored status without publishing it to observers.
     */
    fun setConnectionStatus(status: WebSocketConnectionStatus) {
        this.connectionStatus = status
    }

    private fun connectWebSocket() {
        // The check and set are synchronized so the timer thread and a caller cannot both start a
        // socket.
        synchronized(this) {
            if (connecting) {
                return
            }

            connecting = true
        }

        // baseUrl is used as a format string, with channelId filling its placeholder.
        val url = String.format(baseUrl, channelId)
        val client = okHttpClientBuilder.build()
        val request = Request.Builder().url(url).build()

        try {
            webSocket = client.newWebSocket(request, WebSocketListenerImpl())
        } catch (e: Exception) {
            Logger.d("[connectWebSocket] Failed to create new WebSocket", e)
            return
        }

        Logger.d("[connectWebSocket] Connecting at $url")
    }

    private fun disconnectWebSocket() {
        webSocket?.let {
            Logger.d("[disconnectWebSocket] disconnecting WebSocket")

            // cancel drops the connection without a close handshake, so the listener receives
            // onFailure rather than onClosed.
            it.cancel()
            connecting = false
        }
    }

    companion object

    /**
     * All four must hold: a logged-in user, a chosen channel, Disconnected status and an online
     * network.
     */
    private fun shouldReconnect(): Boolean = (
            authRepository.isLoggedIn() &&
                    channelId.isNotBlank() &&
                    status == WebSocketConnectionStatus.Disconnected &&
                    networkStatusRepository.getCurrentNetworkStatus().isOnline
            )

    private fun startReconnectTimer() {
        if (reconnectTimer != null) {
            return
        }

        reconnectTimer = Timer().also {
            // The first run is immediate, then every 5000 ms on the Timer's own thread.
            it.scheduleAtFixedRate(
                object : TimerTask() {
                    override fun run() {
                        if (shouldReconnect()) {
                            Logger.d("attempt to reconnect WebSocket")
                            connectWebSocket()
                        }
                    }
                },
                0L,
                5000L
            )
        }
    }

    private fun stopReconnectTimer() {
        // Nulling the field lets the next connect schedule a fresh timer.
        reconnectTimer?.cancel()
        reconnectTimer = null
    }
}
