package com.linecorp.renvizo.chat.presentation

import kotlin.jvm.internal.Lambda

/**
 * Clears the sticker currently selected in the sticker view model.
 */
internal class StickerSelectionClearer(
    @JvmField
    val `this$0`: ChatFragment,
) : Function0<Unit>, Lambda<Unit>(0) {
    override fun invoke() {
        // Passing null leaves the sticker view model with no selection.
        this@StickerSelectionClearer.`this$0`.stickerViewModel.selectSticker(null)
    }
}
