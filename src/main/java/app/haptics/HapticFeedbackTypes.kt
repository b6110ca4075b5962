package app.haptics

/**
 * Compared by the wrapped Int, so separately fetched instances still match.
 */
@JvmInline
value class HapticFeedbackTypes(private val value: Int) {
    companion object HapticTypes {
        fun getLongPress(): HapticFeedbackTypes = HapticFeedbackValues.getLongPress()

        fun getTextHandleMove(): HapticFeedbackTypes = HapticFeedbackValues.getTextHandleMove()
    }
}
