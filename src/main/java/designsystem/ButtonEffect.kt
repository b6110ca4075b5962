package designsystem

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** A call-to-action's look: rounded, with a light outline, its ripple kept inside. */
fun Modifier.buttonEffect(): Modifier =
    clip(RoundedCornerShape(4.dp)).border(1.dp, app.ui.paletteColor8, RoundedCornerShape(4.dp))
