/*
 * Renders a tooltip: a rounded bubble in the container colour holds the caller's content in a 14
 * sp medium text style, and a 5 dp canvas below it draws a pointer arrow in the same colour. The
 * column centres both horizontally. The arrow's draw lambda is remembered per container colour and
 * rebuilt only when that colour changes.
 */
package app.ui.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import app.ui.AppColors

@Composable
fun PopupTooltipContent(
    modifier: Modifier = Modifier,
    containerColor: Color = AppColors.paletteColor1,
    contentColor: Color = Color.White,
    content: @Composable (() -> Unit),
) {
    // Padding comes before widthIn, so the 16 dp side margins sit outside the 320 dp cap.
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .widthIn(max = 320.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The bubble is drawn above the arrow
        Surface(
            modifier = Modifier.zIndex(0.1f),
            shape = RoundedCornerShape(4.dp),
            color = containerColor,
            contentColor = contentColor,
        ) {
            // Font padding is off and line height is centred, so text sits centred in each 22 sp
            // line.
            ProvideTextStyle(
                TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Start,
                    lineHeight = 22.sp,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                    lineHeightStyle = LineHeightStyle(
                        LineHeightStyle.Alignment.Center,
                        LineHeightStyle.Trim.None,
                    ),
                )
            ) {
                Box(Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
                    content()
                }
            }
        }
        // Arrow: a rotated rounded square pulled up under the bubble
        val onDraw = remember<DrawScope.() -> Unit>(containerColor) {
            {
                // This scale is applied last, about the canvas centre, and stretches the arrow 10%
                // vertically. It moves the tip from about 5.5 dp to about 5.8 dp below the canvas
                // top.
                scale(1f, 1.1f) {
                    // Shifting up 14 dp puts the top vertex 11.5 dp above the canvas top, under
                    // the bubble, so mostly the lower point shows.
                    translate(top = -14.dp.toPx()) {
                        rotate(45f) {
                            // The 12 dp square starts at the centre and is rotated 45° about it.
                            // This turns it into a diamond running from the centre to about 17 dp
                            // (12 × √2) below.
                            drawRoundRect(
                                color = containerColor,
                                topLeft = center,
                                size = Size(12.dp.toPx(), 12.dp.toPx()),
                                cornerRadius = CornerRadius(2.dp.toPx(), 2.dp.toPx()),
                            )
                        }
                    }
                }
            }
        }

        // zIndex 0 keeps the arrow under the bubble's 0.1 where they overlap.
        Canvas(
            Modifier
                .zIndex(0f)
                .fillMaxWidth()
                .height(5.dp),
            onDraw = onDraw,
        )
    }
}
