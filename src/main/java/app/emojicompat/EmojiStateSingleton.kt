package app.emojicompat

import androidx.compose.runtime.State

/**
 * Provides a [State] of Boolean that is true when the Emoji 2 font is ready to render,
 * and false otherwise. Backed by a single instance; use [emojiReadyState] whenever
 * the emoji-ready state is needed.
 */
internal object EmojiStateSingleton : EmojiReadyProvider {
    /**
     * One shared EmojiReadyState, so every caller sees the same cached state.
     */
    private val delegate: EmojiReadyProvider = EmojiReadyState()

    override fun emojiReadyState(): State<Boolean> = delegate.emojiReadyState()
}
