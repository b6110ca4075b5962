// Stand-in for unleash-android's polling modes (see Unleash.kt): the stand-in fetches when the client
// starts and when its context changes, and keeps the interval only as given.
package io.getunleash.polling

class PollingMode internal constructor(val intervalSeconds: Long)

object PollingModes {
    fun autoPoll(intervalSeconds: Long) = PollingMode(intervalSeconds)
}
