package app.common2

import kotlin.random.Random

fun randomAlphanumeric(lengthRange: IntRange = 3..10): String {
    val alphaNumericChars = ('a'..'z') + ('A'..'Z') + ('0'..'9')
    // The length is the size of the range, so the default 3..10 always gives 8 characters.
    return lengthRange.map {
        alphaNumericChars[Random.nextInt(0, alphaNumericChars.size)]
    }.joinToString("")
}

/** Random text for a placeholder's width (a loading chip's label). */
object RandomStrings {
    fun generate(): String = randomAlphanumeric()
}
