package theme

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import designsystem.errorStyle
import androidx.compose.foundation.clickable as foundationClickable
import designsystem.cardShadow as designCardShadow

/** The shipping form's card modifiers and its bold font, under the package the form imports them from. */
fun Modifier.cardShadow(): Modifier = designCardShadow()

/** A form card's space above it. */
fun Modifier.padded(): Modifier = padding(top = 8.dp)

/** A tap on a form field (foundation's clickable). */
fun Modifier.clickable(onClick: () -> Unit): Modifier = this.foundationClickable(onClick = onClick)

/** The app's font family with its bold face, for the form's headings. */
val boldFontFamily: FontFamily get() = app.ui.appFontFamily

/** A 1dp divider along the top edge, starting after the indent (a weight range row's). */
fun Modifier.topDivider(startIndent: androidx.compose.ui.unit.Dp): Modifier = drawBehind {
    drawLine(DividerColor, Offset(startIndent.toPx(), 0f), Offset(size.width, 0f), 1.dp.toPx())
}

/** A form error's text style (the design system's error style). */
val androidx.compose.material.Typography.formError get() = errorStyle
