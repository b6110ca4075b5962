package d2

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.path as vectorPath

// ui-graphics' vector path builder under its short package name, as the kit's icon copies build their paths (ImageVector
// itself they import from the library: its nested Builder can't be reached through a type alias).

val DefaultFillType: PathFillType = androidx.compose.ui.graphics.vector.DefaultFillType

/** A path of the image being built, with its fill and stroke. */
fun ImageVector.Builder.path(
    fill: Brush?, fillAlpha: Float, stroke: Brush?, strokeAlpha: Float, strokeLineWidth: Float, strokeLineCap: StrokeCap,
    strokeLineJoin: StrokeJoin, strokeLineMiter: Float, pathFillType: PathFillType, pathBuilder: PathBuilder.() -> Unit,
): ImageVector.Builder = vectorPath(
    fill = fill, fillAlpha = fillAlpha, stroke = stroke, strokeAlpha = strokeAlpha, strokeLineWidth = strokeLineWidth,
    strokeLineCap = strokeLineCap, strokeLineJoin = strokeLineJoin, strokeLineMiter = strokeLineMiter,
    pathFillType = pathFillType, pathBuilder = pathBuilder,
)
