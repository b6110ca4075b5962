package coupon.tracking

import coupon.editor.DateTimeField

/** The editor's event for a date or time picked in [this] field of the validity period. */
fun DateTimeField.analyticsEventName(): String = when (this) {
    DateTimeField.TimeStartedDate -> "fill_start_date"
    DateTimeField.TimeStartedTime -> "fill_start_time"
    DateTimeField.TimeEndedDate -> "fill_end_date"
    DateTimeField.TimeEndedTime -> "fill_end_time"
}
