package widget

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/** Material Icon(Painter) in the decompiled form: the tint as a Color or a packed colour (bit 3 of `default` leaves it at its default). */
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Any, composer: Composer, changed: Int, default: Int) =
    composer.call {
        if (default and 8 != 0) androidx.compose.material.Icon(painter, contentDescription, modifier ?: Modifier)
        else androidx.compose.material.Icon(painter, contentDescription, modifier ?: Modifier, tint as? Color ?: Color((tint as Long).toULong()))
    }
