package app.util

/** The value [code] returns and how long it took in milliseconds (timing.measureTimedValue). */
fun <T> measureTimedValue(code: () -> T): Pair<T, Double> = timing.measureTimedValue(code)
