package chat.threadlist

import spam.detection.SpamMode

/**
 * Key function for indexed list items: the SpamMode itself is the key.
 */
internal object TagItemKeyLambda : (Int, SpamMode) -> Any {
    /**
     * The index is ignored, so a key follows its mode when items reorder. Each mode may therefore
     * appear only once per list.
     */
    override fun invoke(index: Int, mode: SpamMode): Any = mode
}
