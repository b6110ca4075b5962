package app.notification.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.ui.shimmerPlaceholder

/** The kit's shimmer placeholder as the notification item's loading skeleton names it: shown when [force] holds. */
internal fun Modifier.shimmerPlaceholder(force: Boolean, shape: Shape = RoundedCornerShape(4.dp)): Modifier =
    shimmerPlaceholder(visible = force, shape = shape)
