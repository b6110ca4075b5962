/*
 * Exposes whether EmojiCompat has loaded its font as a Compose State, building it once EmojiCompat
 * is configured and swapping it for a fixed state when loading ends.
 */
package app.emojicompat

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.emoji2.text.EmojiCompat

/**
 * Listens to [EmojiCompat] readiness and updates a [State] so composables can react to emoji being loaded.
 */
internal class EmojiReadyState : EmojiReadyProvider {

    /**
     * Stays null when EmojiCompat is not configured at construction; emojiReadyState tries again
     * on later calls.
     */
    private var emojiState: State<Boolean>? =
        if (EmojiCompat.isConfigured()) createEmojiState() else null

    override fun emojiReadyState(): State<Boolean> =
        emojiState ?: if (EmojiCompat.isConfigured()) {
            createEmojiState().also { emojiState = it }
        } else {
            // Not cached, so a later call can still build the real state once configuration has
            // happened.
            FalseStateHolder.falseState
        }

    private fun createEmojiState(): State<Boolean> {
        val emojiCompat = EmojiCompat.get()
        val status = emojiCompat.getLoadState()
        if (status == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return ConstantBooleanState(true)
        }
        // Callers already holding this mutable state see it turn true on success; on failure it
        // stays false.
        val result = mutableStateOf(false)
        emojiCompat.registerInitCallback(
            object : EmojiCompat.InitCallback() {
                override fun onInitialized() {
                    result.value = true
                    setState(this@EmojiReadyState, ConstantBooleanState(true))
                }

                override fun onFailed(throwable: Throwable?) {
                    setState(this@EmojiReadyState, FalseStateHolder.falseState)
                }
            },
        )
        return result
    }

    private fun setState(owner: EmojiReadyState, state: State<Boolean>) {
        owner.emojiState = state
    }

}
