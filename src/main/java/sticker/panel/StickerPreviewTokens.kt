package sticker.panel

import x1.a2_2
import k3.h_2

internal object StickerPreviewTokens {
    val bgColor = a2_2.d(0xFF15BD66)
    val accentColor = a2_2.d(0xFF7D8391)
    /**
     * Uses the same h_2.g unit as the 32f, 20f and 10f sizes.
     */
    val thumbnailSize = h_2.g(70f)
}
