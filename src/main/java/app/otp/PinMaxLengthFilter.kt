/*
 * Trims leading and trailing whitespace from proposed text and keeps at most length characters.
 */
package app.otp

internal class PinMaxLengthFilter(private val length: Int) : (CharSequence, CharSequence) -> CharSequence {
    override fun invoke(current: CharSequence, proposed: CharSequence): CharSequence {
        return proposed.trim().take(length)
    }
}
