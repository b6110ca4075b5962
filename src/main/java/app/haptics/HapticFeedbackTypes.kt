package app.haptics

/**
 * Compared by the wrapped Int, so separately fetched instances still match.
 */
@JvmInline
value class HapticFeedbackTypes(private val value: Int) {
    companion object HapticTypes {
        fun getLongPress(): HapticFeedbackTypes = HapticFeedbackValues.getLongPress()

        fun getTextHandleMove(): HapticFeedbackTypes = HapticFeedbackValues.getTextHandleMove()

        /** A product row's badge tap: the light tick of a text handle's move. */
        fun badgeType(): HapticFeedbackTypes = getTextHandleMove()

        /** A pull to refresh: the long press's stronger feedback. */
        fun refreshType(): HapticFeedbackTypes = getLongPress()
    }
}
