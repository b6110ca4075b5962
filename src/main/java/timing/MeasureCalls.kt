package timing

/** The file's functions in the facade form that the decompiled callers name (MeasureKt.measureTimedValue). */
object MeasureKt {
    fun <T> measureTimedValue(code: () -> T): Pair<T, Double> = timing.measureTimedValue(code)
}
