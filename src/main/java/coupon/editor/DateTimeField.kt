package coupon.editor

/** The four fields of a coupon's validity period: the start's date and time, and the end's. */
enum class DateTimeField {
    TimeStartedDate,
    TimeStartedTime,
    TimeEndedDate,
    TimeEndedTime;

    /** True for the start's fields. */
    fun isStarted(): Boolean = this == TimeStartedDate || this == TimeStartedTime
    fun isStart(): Boolean = isStarted()
}

/** The validity period's field whose picker is open (the editor's date-time section's name). */
typealias DateTimePickerTarget = DateTimeField
