/*
 * Draws a clickable, full-width recent-search row: a tinted 20dp icon followed by caller text in a
 * fixed 16sp style. The text lambda runs inside a LinesRowScope that shares an int state with the
 * row. When the content reports more than one line, the row recomposes with top alignment;
 * otherwise it stays centered. The state starts at 0, so a row whose content never reports a count
 * keeps center alignment.
 */
package app.res.ext

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.AppColors
import app.ui.appFontFamily
import app.ui.itemDecoration

@Composable
fun RecentSearchItem(
    modifier: Modifier = Modifier,
    icon: @Composable () -> Unit = {},
    onClick: () -> Unit,
    text: @Composable LinesRowScope.() -> Unit
) {
    // Remembered so the reported count survives recomposition, and writing it recomposes the Row
    // with the new alignment.
    val linesOfText = remember { mutableIntStateOf(0) }
    // Padding comes last, so the background and click area cover the whole row, including its 16dp
    // inset.
    val rowModifier = modifier
        .itemDecoration()
        .background(Color.White)
        .fillMaxWidth()
        .clickable { onClick() }
        .padding(16.dp)

    val iconModifier = Modifier
        .padding(end = 16.dp)
        .size(20.dp)

    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.Start,
        // Text spanning several lines is aligned to the top, a single line is centered
        verticalAlignment = if (linesOfText.intValue > 1) Alignment.Top else Alignment.CenterVertically
    ) {
        // Remembered once, so the scope keeps the first RowScope and the same state instance
        // across recompositions.
        val scope = remember { LinesRowScope(this, linesOfText) }
        CompositionLocalProvider(LocalContentColor provides AppColors.iconColor) {
            // propagateMinConstraints passes the 20dp size to the icon as its minimum, so a
            // smaller icon is stretched to fill the box.
            Box(modifier = iconModifier, propagateMinConstraints = true) {
                icon()
            }
            // Each line stays 22sp tall with no font padding, so one line of text lines up with
            // the 20dp icon when centered. The style also goes to the older material library's
            // local, which its Text reads.
            ProvideTextStyle(
                TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily,
                    lineHeight = 22.sp,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                    lineHeightStyle = LineHeightStyle(
                        alignment = LineHeightStyle.Alignment.Center,
                        trim = LineHeightStyle.Trim.None
                    )
                )
            ) {
                androidx.compose.material.ProvideTextStyle(LocalTextStyle.current) { scope.text() }
            }
        }
    }
}
