/*
 * Handles a tap on a selected image by asking the view model to remove the image at that index.
 */
package com.linecorp.renvizo.chat.presentation

import app.clipboard.ImageClipboardData

internal class ItemSelectedAction(private val fragment: ChatFragment) : (Int, ImageClipboardData) -> Unit {
    override fun invoke(
        index: Int,
        uri: ImageClipboardData
    ): Unit {
        fragment.chatViewModel.removeSelectedImage(index = index)
    }
}
