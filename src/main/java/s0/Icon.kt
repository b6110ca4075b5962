/*
 * Adapts material3 Icon and material CircularProgressIndicator to a call form that takes the
 * composer, a changed flag and a `default` bit mask, and swaps each marked argument for the
 * library's default. Raw colours arrive as Long and become Color through its packed ULong value. A
 * null modifier becomes the empty Modifier.
 */
package s0

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.call
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.painter.Painter

/** material3 Icon in the decompiled form: the tint as a raw colour, defaulted where `default` marks it (bit 3). */
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
    composer.call { androidx.compose.material3.Icon(painter, contentDescription, modifier ?: Modifier, if (default and 8 != 0) LocalContentColor.current else Color(tint.toULong())) }

/** The same with an ImageVector. */
fun Icon(imageVector: androidx.compose.ui.graphics.vector.ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
    composer.call { androidx.compose.material3.Icon(imageVector, contentDescription, modifier ?: Modifier, if (default and 8 != 0) LocalContentColor.current else Color(tint.toULong())) }

/** material CircularProgressIndicator in the decompiled form: the library's defaults where `default` marks them. */
fun CircularProgressIndicator(modifier: Modifier?, color: Long, strokeWidth: Float, backgroundColor: Long, strokeCap: Int, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
    composer.call {
        // The default bits are 2 for the primary colour, 4 for the stroke width, 8 for a
        // transparent track and 16 for a square cap; changed is not read. With the cap unmarked, 0
        // gives Butt, 1 gives Round and any other value gives Square. So default = 6 with
        // strokeCap 1 draws in the theme primary at the default width, with the given track colour
        // and a round cap.
        androidx.compose.material.CircularProgressIndicator(
            modifier ?: Modifier,
            if (default and 2 != 0) androidx.compose.material.MaterialTheme.colors.primary else Color(color.toULong()),
            if (default and 4 != 0) androidx.compose.material.ProgressIndicatorDefaults.StrokeWidth else Dp(strokeWidth),
            if (default and 8 != 0) Color.Transparent else Color(backgroundColor.toULong()),
            if (default and 16 != 0) StrokeCap.Square else when (strokeCap) { 0 -> StrokeCap.Butt; 1 -> StrokeCap.Round; else -> StrokeCap.Square }
        )
    }
