/*
 * Describes a width-to-height proportion as "w:h" text alongside its numeric ratio, with a fixed
 * 1:1 square case.
 */
package app.flex


sealed class AspectRatio private constructor(val text: String) {
    object Square : AspectRatio("1:1") {
        override val ratio = 1f
    }

    class Ratio(value: String) : AspectRatio(value) {
        override val ratio: Float by lazy(::calcRatio)

        /**
         * Splits the text at the first colon, so "16:9" gives about 1.78. A half that fails to
         * parse falls back to the square ratio of 1.
         */
        private fun calcRatio(): Float {
            return try {
                val separator = ":"
                val splitInput = text.substringBefore(separator)
                val splitPost = text.substringAfter(separator)
                splitInput.toFloat() / splitPost.toFloat()
            } catch (_: Exception) {
                Square.ratio
            }
        }
    }

    abstract val ratio: Float
}
