package app.ui.component

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The extension is a member of this object, so callers import it or call it inside
 * with(PaddingModifiers).
 */
public object PaddingModifiers {

    /**
     * Helper Modifier that sizes the element to 20dp.
     */
    public fun Modifier.withContentPadding(): Modifier = then(
        Modifier.size(20.dp)
    )
}
