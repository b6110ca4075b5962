/*
 * Two real-time windows, serialized as last_hour or today, each with its own refresh interval and
 * analytics strings.
 */
package com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition

import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RealTimeDataTimeframe {

    @SerialName("last_hour") StartAtLast60Minutes,
    @SerialName("today") StartAtTheBeginningOfTheDay,
    ;

    /**
     * The hour window refreshes every minute and the whole-day window every 15 minutes.
     */
    val refreshInterval: Duration
        get() = when (this) {
            StartAtLast60Minutes -> 1.minutes
            StartAtTheBeginningOfTheDay -> 15.minutes
        }

    /**
     * Repeats the SerialName strings, so tracking values and wire values must be edited together.
     */
    val trackingValue: String
        get() = when (this) {
            StartAtLast60Minutes -> "last_hour"
            StartAtTheBeginningOfTheDay -> "today"
        }

    val trackingClickTarget: String
        get() = when (this) {
            StartAtLast60Minutes -> "click_timeframe_last_hour"
            StartAtTheBeginningOfTheDay -> "click_timeframe_today"
        }
}
