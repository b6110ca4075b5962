/*
 * Returns the composable icon for the sticker button, choosing the drawable from the current
 * command at each composition; its size and tint match the plus icon.
 */
package com.linecorp.renvizo.chat.presentation

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.resources2.AccountStrings

// While the sticker panel is open the icon offers the way back to the keyboard.
internal fun StickerIconContent(command: State<ChatInputCommand?>): @Composable () -> Unit = {
    Icon(
        painter = painterResource(
            id = if (command.value == ChatInputCommand.DISPLAY_STICKER) {
                AccountStrings.ic_keyboard
            } else {
                // Any command other than DISPLAY_STICKER, null included, shows the sticker glyph.
                AccountStrings.ic_sticker
            }
        ),
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = Color(0xFF7D8391)
    )
}
