package s80

/** kotlin.ranges' LongRange under its short name, with first and last under `i()` and `l()`. */
class n_2(start: Long, endInclusive: Long) {
    private val range = LongRange(start, endInclusive)

    fun i(): Long = range.first

    fun l(): Long = range.last
}

/** kotlin.ranges' IntRange under its short name, `r` its contains. */
typealias k_2 = IntRange

fun k_2.r(value: Int): Boolean = contains(value)
