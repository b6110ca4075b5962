package displayable

import app.time.DateTime

/**
 * Lets collections pick entries by fetch time through latest() and earliest().
 */
interface TimeFetchable {
    val timeFetched: DateTime
}
