package v

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

// Compose foundation's border, BorderStroke and Image under the decompiled code's short names.

/** BorderKt: e is border(stroke, shape). */
object e_2 {
    fun e(modifier: Modifier, border: BorderStroke, shape: Shape): Modifier = modifier.border(border, shape)
}

/** BorderStrokeKt: a is BorderStroke(width in dp, colour). */
object h_2 {
    fun a(width: Float, color: Color): BorderStroke = BorderStroke(width.dp, color)
}

/** ImageKt: a is Image(painter, ...); `default` marks the parameters left at their defaults. */
object c0_2 {
    fun a(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
        alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, default: Int,
    ) = composer.call {
        Image(
            painter, contentDescription, modifier ?: Modifier, alignment ?: Alignment.Center, contentScale ?: ContentScale.Fit,
            if (default and 32 != 0) 1f else alpha, colorFilter,
        )
    }
}
