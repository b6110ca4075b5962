/*
 * Holds two fixed colors and a 70f size value for sticker previews.
 */
package sticker.panel

import androidx.compose.ui.graphics.Color
import k3.h_2

internal object StickerPreviewTokens {
    val bgColor = Color(0xFF15BD66)
    val accentColor = Color(0xFF7D8391)
    val thumbnailSize = h_2.g(70f)
}
