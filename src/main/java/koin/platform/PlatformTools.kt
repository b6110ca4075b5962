package koin.platform

import koin.start.GlobalKoinPlatform
import koin.start.KoinPlatform

/** The platform's default Koin context: the global one of koin.start. */
object PlatformTools {
    fun defaultContext(): KoinPlatform = GlobalKoinPlatform
}
