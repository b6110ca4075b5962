package app.emojicompat

/**
 * Centralized constant states for static values.
 */
internal object FalseStateHolder {

    /**
     * Returned when EmojiCompat is unconfigured and cached after a load failure.
     */
    val falseState = ConstantBooleanState(false)
}
