/*
 * Plays a VideoSource muted and automatically on a SurfaceView through an ExoPlayer, and publishes
 * playback state and progress as flows. The public constructor wires the surface, a listener and
 * the source; the listener maps ExoPlayer state codes to PlaybackState and passes each result to
 * setState. Each move into PLAYING cancels earlier progress marks and schedules player messages at
 * quarter points, at the end and at 2 and 3 seconds, whose delivery pushes PlaybackPosition values
 * into position. The position flow only ever moves forward.
 */
package app.flex2

import android.content.Context
import android.os.Looper
import android.view.SurfaceView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.PlayerMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import media.VideoSource
import kotlin.math.ceil
import kotlin.math.roundToLong

class FlexVideoPlayer private constructor(context: Context) {

    // ----------------------------------------------------------------------------------
    // Private properties
    // ----------------------------------------------------------------------------------

    private val stateFlow: MutableStateFlow<PlaybackState> = MutableStateFlow(PlaybackState.UNINITIALIZED)
    /**
     * Starts at UNSET with -1 millis, so any real position of 0 or more replaces it.
     */
    private val positionFlow: MutableStateFlow<PlaybackPosition> = MutableStateFlow(PlaybackPosition.UNSET)

    // ----------------------------------------------------------------------------------
    // Public properties
    // ----------------------------------------------------------------------------------

    private var positionMessages: List<PlayerMessage> = emptyList()

    /**
     * Public, so callers can control playback directly; state changes made that way still reach
     * the listener.
     */
    val player: ExoPlayer = ExoPlayer.Builder(context).build()
    /**
     * Read live from the player on each access, unlike position, which changes only at scheduled
     * marks.
     */
    val currentPosition: Long get() = player.currentPosition
    /**
     * Never decreases: seeking back leaves the last, larger value in place.
     */
    val position: Flow<PlaybackPosition> = positionFlow.asStateFlow()

    val state: StateFlow<PlaybackState> = stateFlow.asStateFlow()

    // ----------------------------------------------------------------------------------
    // Initialization
    // ----------------------------------------------------------------------------------

    constructor(context: Context, surfaceView: SurfaceView, mediaSource: VideoSource): this(context) {

        // The constructor must run to attach the surface and listener; the private constructor
        // only builds the player.
        player.setVideoSurfaceView(surfaceView)

        val playerListener = PlayerListener()
        player.addListener(playerListener)

        // With playWhenReady set, reaching the ready state maps to PLAYING rather than PAUSING.
        player.playWhenReady = true
        player.setMediaSource(mediaSource)
        // Volume 0 keeps playback muted.
        player.volume = 0f
    }

    // ----------------------------------------------------------------------------------
    // Private methods
    // ----------------------------------------------------------------------------------

    private fun setState(playbackState: PlaybackState) {
        stateFlow.value = playbackState
        // Only PLAYING triggers work: marks are rescheduled from the current duration and the
        // current position is published at once.
        if (playbackState == PlaybackState.PLAYING) {
            scheduleSeekPoints()
            updatePosition(PlaybackPosition(player.currentPosition, player.duration))
        }
    }

    /**
     * The player delivers the message on the main looper when playback reaches positionMs, and
     * deletes it after one delivery. The returned handle lets scheduleSeekPoints cancel it.
     */
    private fun sendPositionMessage(positionMs: Long, durationMs: Long): PlayerMessage {
        return player
            .createMessage { messageType: Int, payload: Any? ->
                if (payload is PlaybackPosition) {
                    updatePosition(payload)
                }
            }
            .setLooper(Looper.getMainLooper())
            .setPosition(positionMs)
            .setPayload(PlaybackPosition(positionMs, durationMs))
            .setDeleteAfterDelivery(true)
            .send()

    }

    private fun updatePosition(value: PlaybackPosition) {
        val currentValue = positionFlow.value
        // Strictly greater only. Example: after 5000 ms is published, a 3000 ms mark delivered
        // later is ignored.
        if (value.positionMillis > currentValue.positionMillis) {
            positionFlow.value = value
        }
    }

    /**
     * Each earlier message gets cancel() before the list is replaced or cleared, so repeated PLAYING
     * transitions do not stack marks.
     */
    private fun scheduleSeekPoints() {
        positionMessages.forEach { it.cancel() }

        val duration = player.duration

        // Duration is not known yet
        if (duration == -9223372036854775807L) {
            // Cleared so the next call has no stale messages to cancel.
            positionMessages = emptyList()
            return
        }

        // Example: for a duration of 10000 ms the marks fall at 2500, 5000, 7500, 10000, 3000 and
        // 2000 ms, each carrying the duration 10000.
        positionMessages = listOf(
            sendPositionMessage(ceil(0.25 * duration).roundToLong(), duration),
            sendPositionMessage(ceil(0.5 * duration).roundToLong(), duration),
            sendPositionMessage(ceil(duration * 0.75).roundToLong(), duration),
            sendPositionMessage(duration, duration),
            sendPositionMessage(3000L, duration),
            sendPositionMessage(2000L, duration)
        )
    }

    // ----------------------------------------------------------------------------------
    // Inner classes
    // ----------------------------------------------------------------------------------

    private inner class PlayerListener: Player.Listener {
        /**
         * Only code 3 depends on playWhenReady, giving PLAYING when play is requested and PAUSING
         * otherwise; any unlisted code maps to UNINITIALIZED.
         */
        private fun Int.toPlaybackState(playWhenReady: Boolean): PlaybackState = when (this) {
            1 -> PlaybackState.INITIALIZED
            2 -> PlaybackState.LOADING
            3 -> if (playWhenReady) PlaybackState.PLAYING else PlaybackState.PAUSING
            4 -> PlaybackState.ENDED
            else -> PlaybackState.UNINITIALIZED
        }

        /**
         * Both callbacks can report one change, so setState may see PLAYING twice; the cancel step
         * in scheduleSeekPoints keeps marks from doubling.
         */
        override fun onPlaybackStateChanged(playbackState: Int) {
            setState(playbackState.toPlaybackState(player.playWhenReady))
        }
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // Uses the player's current state code rather than the callback's argument, paired
            // with the callback's playWhenReady.
            setState(player.playbackState.toPlaybackState(playWhenReady))
        }
    }

    // ----------------------------------------------------------------------------------
    // Public types
    // ----------------------------------------------------------------------------------

    enum class PlaybackState {
        UNINITIALIZED,
        INITIALIZED,
        LOADING, // Buffering
        PLAYING,
        PAUSING,
        ENDED
    }

    /**
     * Position and duration in milliseconds at the moment a mark was set or PLAYING was entered.
     */
    data class PlaybackPosition(val positionMillis: Long, val durationMillis: Long) {
        companion object {
            /**
             * Sentinel with both fields at -1; updatePosition replaces it with any real position.
             */
            val UNSET = PlaybackPosition(
                positionMillis = -1,
                durationMillis = -1
            )
        }
    }

    // ----------------------------------------------------------------------------------
    // Public companion object
    // ----------------------------------------------------------------------------------

    companion object
}
