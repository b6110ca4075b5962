/*
 * Wraps a socket data source for chat screens: it opens connections by channel id, passes through
 * status and response streams, and moves the socket to another channel while a screen is resumed.
 * A resuming call to switchChannelTemporarily must come before a pausing one, since the resume
 * stores the former channel id that the pause later reconnects to.
 */
package app.websocket.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.linecorp.renvizo.common.Referrer
import com.linecorp.renvizo.websocket.data.remote.response.WebSocketResponse
import com.linecorp.renvizo.websocket.domain.model.WebSocketConnectionStatus
import socket.WebSocketDataSource
import kotlinx.coroutines.launch
import app.repository.ChannelPreferences
import reactive.Stream
import toggle.unleash.FeatureToggleSource
import logging.Logger

class WebSocketViewModel(
    private val webSocketRepository: WebSocketDataSource,
    private val userRepository: ChannelPreferences,
    private val featureToggleDataSource: FeatureToggleSource,
) : ViewModel() {
    /**
     * Set on each resume and never cleared, so every later pause switches back to that same id.
     */
    private var formerChannelId: String? = null
    private var channelSwitched: Boolean = false

    /**
     * An empty id only logs a warning; no connection is attempted.
     */
    fun startSocket(channelId: String) {
        if (channelId.isNotEmpty()) {
            webSocketRepository.connect(channelId)
        } else {
            Logger.warn("Cannot start WebSocket based on an empty channelId")
        }
    }

    /** The account list's pick: the chosen channel's socket is opened. */
    fun subscribe(channelId: String) = startSocket(channelId)

    fun getConnectionStatus(): Stream<WebSocketConnectionStatus> {
        return webSocketRepository.connectionStatus()
    }

    fun getCurrentStatus(): WebSocketConnectionStatus {
        return webSocketRepository.currentStatus()
    }

    fun getResponses(): Stream<WebSocketResponse> {
        return webSocketRepository.responses()
    }

    /** The forms that the screens read: the received updates, the status as it changes and as it is now. */
    @get:JvmName("responseStream")
    val responses: Stream<WebSocketResponse> get() = getResponses()

    /**
     * These JvmName annotations give the getters names distinct from the getX methods above, which
     * would otherwise clash on the JVM.
     */
    @get:JvmName("connectionStatusStream")
    val connectionStatus: Stream<WebSocketConnectionStatus> get() = getConnectionStatus()

    @get:JvmName("currentConnectionStatus")
    val currentStatus: WebSocketConnectionStatus get() = getCurrentStatus()

    /**
     * The default formerChannelId is read from userRepository.refreshToken, while the chosen
     * channel is written to userRepository.accessToken.
     */
    fun switchChannelTemporarily(
        isResuming: Boolean,
        onOldChannelIdEmpty: () -> Unit,
        formerChannelId: String? = userRepository.refreshToken,
        newChannelId: String,
        referrer: Referrer? = null,
        onSwitchedToNewChannel: () -> Unit = {},
    ) {
        // An empty string is not null and passes this check.
        if (formerChannelId == null) {
            onOldChannelIdEmpty()
            return
        }

        Logger.debug(
            "[Channel Switcher] onActivityTopResumedActivityChanged: ${if (isResuming) "Resuming" else "Pausing"}"
        )

        if (isResuming) {
            this.formerChannelId = formerChannelId
            Logger.debug(
                "[Channel Switcher: Resuming] FORMER channelId = \"$formerChannelId\"" + "\tvs\tCHAT channelId = \"$newChannelId\"",
            )

            // Switch WS temporarily if the new channel ID differs from the former one or the referrer is the app background
            if (newChannelId != this.formerChannelId || referrer == Referrer.APP_BACKGROUND) {
                // Example: former "A", new "A", referrer APP_BACKGROUND reconnects to "A" without
                // marking a channel switch.
                if (newChannelId != this.formerChannelId) {
                    channelSwitched = true
                }
                userRepository.accessToken = newChannelId
                // Launched without waiting, so the socket below may connect before the toggle
                // source has the new id.
                viewModelScope.launch {
                    featureToggleDataSource.updateChannelId(newChannelId)
                }
                Logger.debug("[Channel Switcher: Resuming] Switching WebSocket to CHAT channel $newChannelId")
                startSocket(newChannelId)
            }

            // Runs on every resume past the null check, even when no switch was made.
            onSwitchedToNewChannel()
        } else {
            // Pausing uses the id stored by the last resume, not the formerChannelId argument; if
            // no resume has happened, nothing is switched back.
            Logger.debug(
                "[Channel Switcher: Pausing] FORMER channelId = \"${this.formerChannelId}\"" + "\tvs\tCHAT channelId = \"$newChannelId\"",
            )

            // Resume back to the former channel ID if it was switched
            this.formerChannelId?.let { formerChannelId ->
                if (newChannelId != formerChannelId || referrer == Referrer.APP_BACKGROUND) {
                    channelSwitched = false
                    userRepository.accessToken = formerChannelId
                    viewModelScope.launch {
                        featureToggleDataSource.updateChannelId(formerChannelId)
                    }
                    // With an empty former id the token and toggle source are still updated, but
                    // no socket is started.
                    if (formerChannelId.isNotEmpty()) {
                        Logger.debug(
                            "[Channel Switcher: Pausing] Switching back to channelId = \"$formerChannelId\""
                        )
                        startSocket(formerChannelId)
                    }
                }
            }
        }
    }
}
