package app.dashboard2

/** dateTimeFormat, in the getter form the chart markers call it by. */
fun getDateTimeFormat(): of0.b_2 = dateTimeFormat
