package app.emojicompat

import androidx.compose.runtime.State

/**
 * Supplies a Compose [State] that is true when the Emoji 2 font is loaded, false otherwise.
 */
interface EmojiReadyProvider {
    /**
     * The returned State may change from false to true after a later font load.
     */
    fun emojiReadyState(): State<Boolean>
}
