/*
 * Runs a countdown toward a target instant and publishes its phase and its time left as state
 * flows. start sets the target and launches a loop in the given scope that recomputes the time
 * left every 100 ms and marks the countdown Ended at zero. reset, and stop while active, cancel
 * the loop and clear every value.
 */
package app.ui.state

import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.threeten.bp.Instant

class CountdownTimerState private constructor(
    private val scope: CoroutineScope,
    initialTarget: Instant?,
    initialTimePaused: Instant?,
    initialState: CountdownState = CountdownState.Empty,
    initialCooldown: Duration? = null
) {

    enum class CountdownState {
        Empty,
        Running,
        Paused,
        Ended,
        ;

        val isIdle get() = this == Empty || this == Ended
        val isActive get() = this == Running || this == Paused

        /** A new countdown may start (the OTP's resend button is enabled). */
        val isRestartable get() = isIdle
    }

    private val target = MutableStateFlow<Instant?>(initialTarget)

    private val timePaused = MutableStateFlow(
        initialTimePaused
    )

    val state = MutableStateFlow(initialState)

    val stateFlow = state.asStateFlow()

    private val cooldown = MutableStateFlow<Duration?>(null)

    val cooldownFlow = cooldown.asStateFlow()

    /** The time left, under the name that the OTP's PIN screen reads. */
    val remainingTime get() = cooldownFlow

    private var job: Job? = null

    /**
     * A Running start resumes ticking against the given target. A Paused start needs
     * initialCooldown, because the !! throws when it is null.
     */
    init {
        when (initialState) {
            CountdownState.Running -> {
                job = scope.launch { looper() }
            }

            CountdownState.Paused -> cooldown.value = initialCooldown!!
            else -> Unit
        }
    }

    constructor(scope: CoroutineScope) : this(
        scope = scope,
        initialTarget = null,
        initialTimePaused = null
    )

    // Ticks every 100 ms while running and publishes the time left until the target.
    private suspend fun looper() {
        flow {
            // The loop ends once state leaves Running, including after Ended is set below, so a
            // finished countdown stops its own job.
            while (state.value == CountdownState.Running && currentCoroutineContext().isActive) {
                // The delay comes before the first emit, so cooldown stays null for about 100 ms
                // after start.
                delay(100)
                emit(Unit)
            }
        }.map {
            target.value?.let { target ->
                org.threeten.bp.Duration.between(
                    Instant.now(),
                    target
                )
            }
        }.collectLatest {
            if (it != null) {
                // An overdue target gives a negative duration, which is clamped to zero. For
                // example, 30 s started at time t shows about 29.9 s at the first tick and 0 from
                // t+30 s on.
                val timeRemaining = it.toNanos().coerceAtLeast(0L)
                if (timeRemaining == 0L) {
                    state.value = CountdownState.Ended
                }
                cooldown.value = timeRemaining.nanoseconds
            } else {
                cooldown.value = null
            }
        }
    }

    fun reset() {
        target.value = null
        state.value = CountdownState.Empty
        timePaused.value = null
        job?.cancel()
        cooldown.value = null
    }

    /**
     * Ignored unless idle, so calling start while Running or Paused keeps the current target. The
     * duration is truncated to whole milliseconds.
     */
    fun start(duration: Duration) {
        if (state.value.isIdle) {
            target.value = Instant.now().plusMillis(duration.inWholeMilliseconds)
            state.value = CountdownState.Running
            job = scope.launch { looper() }
        }
    }

    /**
     * Only a Running or Paused countdown is reset; an Ended one keeps its state and its zero time
     * left.
     */
    fun stop() {
        if (state.value.isActive) {
            reset()
        }
    }

    companion object
}
