package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A card: white, with rounded corners and a light border. */
fun Modifier.cardStyle(): Modifier {
    val shape = RoundedCornerShape(8.dp)
    return border(1.dp, AppColors.paletteColor4, shape).clip(shape).background(Color.White)
}
