/*
 * Base for coupon summaries that builds a display label from the start and end times.
 */
package com.linecorp.renvizo.core.model.coupon

import com.linecorp.renvizo.core.model.Identifiable
import app.common2.shortDateTimeFormatter
import time.Moment

abstract class CouponSummary : Identifiable<String> {
    abstract val code: String?
    abstract val badge: String?
    abstract val status: CouponStatus
    abstract val type: Coupon.Type
    abstract val timeStarted: Moment
    abstract val timeEnded: Moment

    /**
     * Lazy, so the subclass times are read on first access and formatted once, giving "start -
     * end".
     */
    val label: String by lazy {
        "${shortDateTimeFormatter.format(timeStarted)} - " + shortDateTimeFormatter.format(timeEnded)
    }
}
