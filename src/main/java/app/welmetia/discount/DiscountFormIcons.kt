package app.welmetia.discount

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Reorder
import androidx.compose.material.icons.filled.SwapVert
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.ui.graphics.vector.ImageVector

/** The discount step's app bar icons (manual reordering, sort presets), each drawn with the button's label. */
internal object DiscountFormIcons {
    val sortManualIcon: Function3<String, Composer, Int, Unit> = icon(Icons.Filled.Reorder)
    val sortPresetsIcon: Function3<String, Composer, Int, Unit> = icon(Icons.Filled.SwapVert)

    private fun icon(image: ImageVector): Function3<String, Composer, Int, Unit> =
        { label, composer, _ -> composer.call { Icon(image, label) } }
}
