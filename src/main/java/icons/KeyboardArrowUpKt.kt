/*
 * Supplies an up-pointing chevron vector for Icons.Outlined. It is built on first access and kept
 * in a file-private cache, so later reads return the same instance.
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

/**
 * Private to this file, so the cache of the same name in the other icon file is a separate
 * variable.
 */
private var cachedIcon: ImageVector? = null

val Icons.Outlined.KeyboardArrowUp: ImageVector
    get() {
        cachedIcon?.let { return it }
        return ImageVector.Builder(
            name = "Outlined.KeyboardArrowUp",
            defaultWidth = 24.0f.dp,
            defaultHeight = 24.0f.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false
        ).apply {
            path(
                fill = SolidColor(Color.Black), fillAlpha = 1.0f,
                stroke = null, strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f, strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f, pathFillType = DefaultFillType
            ) {
                // The outline runs from (7.41, 15.41) up to (12, 10.83), down to (16.59, 15.41),
                // across to (18, 14), up 6 units to the apex (12, 8), down to (6, 14) and back to
                // the start, giving a chevron band 1.41 units thick.
                moveTo(7.41f, 15.41f)
                lineTo(12.0f, 10.83f)
                lineToRelative(4.59f, 4.58f)
                lineTo(18.0f, 14.0f)
                lineToRelative(-6.0f, -6.0f)
                lineToRelative(-6.0f, 6.0f)
                lineToRelative(1.41f, 1.41f)
                close()
            }
        }.build().also {
            cachedIcon = it
        }
    }
