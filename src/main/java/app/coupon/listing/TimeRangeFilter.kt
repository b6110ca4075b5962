package app.coupon.listing

import app.ui.state.ErrorMap
import app.ui.state.SnapshotStateSet
import com.linecorp.renvizo.core.model.data.error.ErrorCode
import coupon.listing2.FilterTag
import time.TimeValue

interface TimeRangeFilter {
    var start: TimeValue?

    var end: TimeValue?

    // The same bounds and errors under the names that the filter's state and its saver use.
    var timeStarted: TimeValue?

    var timeEnded: TimeValue?

    val currentErrors: ErrorMap

    // Records the end-time errors and reports whether no errors remain.
    fun isValid(): Boolean {
        errorsByReason.put(
            TimeRangeBound.TimeEnded,
            buildList {
                // Local copies allow smart casts on the var properties. Inside buildList, a bare
                // this means the list.
                val start = this@TimeRangeFilter.start
                val end = this@TimeRangeFilter.end
                // Equal bounds pass. A null bound adds no error, so an empty list is stored.
                if (start != null && end != null && start > end) {
                    this.add(ErrorCode.CouponRedemptionEndBeforeStart)
                }
            },
        )
        return errorsByReason.isEmpty()
    }

    val errors: SnapshotStateSet<FilterTag>

    val errorsByReason: ErrorMap

    fun clear()

    enum class TimeRangeBound {
        TimeStarted,
        TimeEnded
    }
}
