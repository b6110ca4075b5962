package app.repository

import org.threeten.bp.YearMonth
import wf0.a_2

private class LogMonthlyTrafficAcquisitionError(
    private val channelId: String,
    private val item: YearMonth
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // channelId and item are fixed at construction, so each instance logs for one channel and
        // item.
        a_2.a.f(it, "⚠️ Failed to fetch Monthly Traffic Acquisition of channelId=$channelId for month=${item.monthValue}...")
    }
}
