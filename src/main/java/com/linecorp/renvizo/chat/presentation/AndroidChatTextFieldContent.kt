/*
 * Returns the composable content for the chat text field: a single button that toggles the sticker
 * panel.
 */
package com.linecorp.renvizo.chat.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import components.IconButton
import textfield.ChatTextFieldScope

/**
 * The button is enabled only while isStickerOpen holds true, and its icon follows the command
 * state.
 */
internal fun AndroidChatTextFieldContent(
    isStickerOpen: MutableState<Boolean>,
    fragment: ChatFragment,
    command: State<ChatInputCommand?>
): @Composable ChatTextFieldScope.() -> Unit = {
    IconButton(
        onClick = StickerIconClickAction(fragment),
        enabled = isStickerOpen.value,
        content = StickerIconContent(command)
    )
}
