package app.common2

/** [dpToPx] in the static form that the monthly charts call it by. */
fun dpToPx(value: Int): Int = value.dpToPx()
