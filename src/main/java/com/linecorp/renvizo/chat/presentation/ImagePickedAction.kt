/*
 * Passes a picked image URI to the view model, which adds it to the image clipboard.
 */
package com.linecorp.renvizo.chat.presentation

import android.net.Uri

internal class ImagePickedAction(private val fragment: ChatFragment) : (Uri) -> Unit {
    override fun invoke(it: Uri): Unit {
        fragment.chatViewModel.addImageToClipboard(uri = it)
    }
}
