/*
 * Supplies a warning-sign vector for Icons.Outlined: a filled triangle with a bar and a dot cut
 * out. It is built once and then returned from a file-private cache.
 */
package icons

import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin

private var cachedIcon: ImageVector? = null

val Icons.Outlined.Warning: ImageVector
    get() {
        // The builder runs only while the cache is still null; once set, every read returns the
        // stored vector.
        cachedIcon?.let { return it }
        return ImageVector.Builder(
            name = "Outlined.Warning",
            defaultWidth = 24.0f.dp,
            defaultHeight = 24.0f.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false
        ).apply {
            path(
                fill = SolidColor(Color.Black), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin =
                StrokeJoin.Bevel, strokeLineMiter = 1.0f, pathFillType = DefaultFillType
            ) {
                // The outer triangle has its base from (1, 21) to (23, 21) and its apex at (12,
                // 2).
                moveTo(1.0f, 21.0f)
                horizontalLineToRelative(22.0f)
                lineTo(12.0f, 2.0f)
                lineTo(1.0f, 21.0f)
                close()
                // This 2 by 2 square (x 11 to 13, y 16 to 18) and the 2 by 4 bar below it (y 10 to
                // 14) wind opposite to the triangle. Under the default nonzero fill rule they
                // therefore show as holes.
                moveTo(13.0f, 18.0f)
                horizontalLineToRelative(-2.0f)
                verticalLineToRelative(-2.0f)
                horizontalLineToRelative(2.0f)
                verticalLineToRelative(2.0f)
                close()
                moveTo(13.0f, 14.0f)
                horizontalLineToRelative(-2.0f)
                verticalLineToRelative(-4.0f)
                horizontalLineToRelative(2.0f)
                verticalLineToRelative(4.0f)
                close()
            }
        }.build().also {
            cachedIcon = it
        }
    }
