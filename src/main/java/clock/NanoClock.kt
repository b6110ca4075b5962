package clock

import org.koin.mp.KoinPlatformTimeTools

/** Koin's platform clock under the name the timing helpers give it. */
object NanoClock {
    fun nanoTime(): Long = KoinPlatformTimeTools.getTimeInNanoSeconds()
}
