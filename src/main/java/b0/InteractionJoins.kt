// Compose foundation's interaction classes under the decompiled code's short names.
package b0

import androidx.compose.foundation.interaction.MutableInteractionSource

typealias m_2 = MutableInteractionSource

/** InteractionSourceKt: a() makes a new MutableInteractionSource. */
object l_2 {
    fun a(): MutableInteractionSource = MutableInteractionSource()
}
