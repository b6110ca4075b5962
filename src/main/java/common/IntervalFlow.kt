package common

import kotlin.time.Duration

/** app.common2.intervalFlowOf with its period as a Duration. */
fun intervalFlowOf(period: Duration) = app.common2.intervalFlowOf(period.inWholeMilliseconds)
