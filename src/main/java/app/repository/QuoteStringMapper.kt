/*
 * Wraps each string in double quotes, turning abc into "abc".
 */
package app.repository

internal object QuoteStringMapper : (String) -> CharSequence {
    override fun invoke(it: String): CharSequence {
        return "\"$it\""
    }

    val instance get() = this
}
