package coupon.component

import datetime.TimeValue

/**
 * Default supplier that returns [TimeValue.MAX].
 */
internal object MaxSupplier : () -> TimeValue {
    /**
     * With no end value set, the range stays open to the maximum.
     */
    override fun invoke(): TimeValue = TimeValue.MAX
}
