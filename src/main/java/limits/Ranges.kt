package limits

@get:JvmName("range1To25Value")
val range1To25 = 1..25
private val range1To30 = 1..30
private val range1To20 = 1..20

fun IntRange.rangeString(): String {
    // Example: 1..25 gives "1 - 25"; 5..5 and the empty 5..3 give "5".
    return if (this.first < this.last) "${this.first} - ${this.last}"
    else "${this.first}"
}

fun getRange1To25() = range1To25
fun getRange1To20() = range1To20
fun getRange1To30() = range1To30

/** How many values one variant option may have (the variant editor's value sheet refuses one more). */
val MAX_VARIANT_VALUE_COUNT: IntRange get() = range1To20

/** How long one variant option value may be (the variant editor's value sheet cuts what is longer). */
val MAX_OPTION_VALUE_LENGTH: IntRange get() = range1To30

/** A length range as the value sheet's counter prints it ("1 - 30"). */
fun maxLengthLabel(range: IntRange): String = range.rangeString()

/** A count's upper limit, as the variant editor's counter prints it. */
class CountLimit(val max: Int)

val variantValueLimit = CountLimit(MAX_VARIANT_VALUE_COUNT.last)

/** The same count range under the name that the variant editor's section header reads. */
val variantValueCountRange: IntRange get() = MAX_VARIANT_VALUE_COUNT

/** rangeString in the call form that the variant name sheet's counter uses. */
@JvmName("rangeStringOf")
fun rangeString(range: IntRange): String = range.rangeString()
