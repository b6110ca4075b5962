package coupon.component

import datetime.TimeValue

/**
 * Default supplier that returns the current time as [TimeValue].
 */
internal object NowSupplier : () -> TimeValue {
    /**
     * Read on each call, so the default bound follows the clock.
     */
    override fun invoke(): TimeValue = TimeValue.now()
}
