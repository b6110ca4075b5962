package app.promotion2

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object PaddingModifiers {

    /**
     * Appends a fixed 20.dp width and height after the existing modifiers.
     */
    fun Modifier.addPadding(): Modifier = then(Modifier.size(20.dp))

    /** The item's action icon and its button: the same 20.dp square. */
    fun Modifier.actionIcon(): Modifier = addPadding()

}
