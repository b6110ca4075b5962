package common.config

/** How many days ahead of today a pre-order's shipping date may be picked: [minDays] to [maxDays]. */
data class DueDateRange(val minDays: Long, val maxDays: Long)

/** The pre-order date picker's bounds: tomorrow through 30 days ahead. */
fun preorderDueDateRange(): DueDateRange = DueDateRange(minDays = 1, maxDays = 30)
