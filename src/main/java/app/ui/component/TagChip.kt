/*
 * Draws a clickable, rounded tag label with optional trailing content, and hands the label back to
 * the caller when it is tapped. TagChip chooses colors and border from its selected and filled
 * flags, animates them, and passes the animated values to TagChipContent. OutlinedTagChip skips
 * the selection logic: it passes the caller's colors and fixed paddings straight to the same
 * renderer. TagChipContent alone builds the surface, padding, text and trailing slot, so both
 * public chips share one layout.
 */
package app.ui.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppFontFamily

/**
 * Both flags pick the targets. For example, isFilled = true with isSelected = false gives the
 * 0xffd5edff background, 0xff095796 text and a transparent 0 dp border.
 */
@Composable
fun TagChip(
    labelText: String,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    isFilled: Boolean = true,
    onAcceptLabel: (String) -> Unit = {},
    content: @Composable ((Color) -> Unit)? = null,
    style: TagChipStyle = TagChipStyle.Default
) {
    // Only filled chips get a solid background; outlined chips stay transparent and rely on the
    // border to show their shape.
    val backgroundColor = if (isFilled) {
        when (isSelected) {
            true -> Color(0xffd3d6da)
            false -> Color(0xffd5edff)
        }
    } else {
        Color.Transparent
    }

    val textColor = when (isSelected) {
        true -> Color(0xff515a6c)
        false -> Color(0xff095796)
    }

    // This mirrors the background choice: filled chips hide the border, and outlined chips get a
    // colored one that changes with selection.
    val borderColor = if (isFilled) {
        Color.Transparent
    } else {
        when (isSelected) {
            true -> Color(0xffa8acb5)
            else -> Color(0xff78cbff)
        }
    }

    val borderThickness = if (isFilled) 0.dp else 1.dp

    // Each target is animated, so toggling isSelected or isFilled fades colors and border width
    // instead of snapping. Reading .value below makes the chip recompose on every animation frame.
    val animatedBackgroundColor = animateColorAsState(
        targetValue = backgroundColor,
        label = "Background Color"
    )

    val animatedTextColor = animateColorAsState(
        targetValue = textColor,
        label = "Content Color"
    )

    val animatedBorderColor = animateColorAsState(
        targetValue = borderColor,
        label = "Border Color"
    )

    val animatedBorderWidth = animateDpAsState(
        targetValue = borderThickness,
        label = "Border Width"
    )

    TagChipContent(
        labelText = labelText,
        modifier = modifier,
        fontSize = style.fontSize,
        horizontalPadding = style.horizontalPadding,
        verticalPadding = style.verticalPadding,
        contentColor = animatedTextColor.value,
        backgroundColor = animatedBackgroundColor.value,
        borderStroke = BorderStroke(animatedBorderWidth.value, animatedBorderColor.value),
        iconPadding = style.contentPadding,
        content = content,
        onAcceptLabel = onAcceptLabel
    )
}

/**
 * There is no selection state here: the colors come from the arguments, the border is always 1 dp,
 * and nothing animates.
 */
@Composable
fun OutlinedTagChip(
    labelText: String,
    modifier: Modifier = Modifier,
    content: @Composable ((Color) -> Unit)? = null,
    onAcceptLabel: (String) -> Unit = {},
    backgroundColor: Color = Color.Transparent,
    contentColor: Color = Color(0xff515a6c),
    borderColor: Color = Color(0xff78cbff),
) {
    TagChipContent(
        labelText = labelText,
        modifier = modifier,
        horizontalPadding = 8.dp,
        verticalPadding = 12.dp,
        contentColor = contentColor,
        backgroundColor = backgroundColor,
        borderStroke = BorderStroke(1.dp, borderColor),
        iconPadding = 30.dp,
        content = content,
        onAcceptLabel = onAcceptLabel
    )
}

/**
 * This is the renderer shared by both chips. Padding, colors and border are all supplied by the
 * caller, and the whole surface reports a tap by calling onAcceptLabel with labelText.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun TagChipContent(
    labelText: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 14.sp,
    horizontalPadding: Dp,
    verticalPadding: Dp,
    contentColor: Color = Color(0xff515a6c),
    backgroundColor: Color = Color(0xffd5edff),
    borderStroke: BorderStroke? = null,
    iconPadding: Dp? = null,
    content: @Composable ((Color) -> Unit)? = null,
    onAcceptLabel: (String) -> Unit = {}
) {
    // Chips keep their own size instead of being enlarged to the minimum touch target
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        // A non-null iconPadding is applied twice: once on the outer modifier, as space outside
        // the clipped surface, and again on the inner Box, as space inside it.
        Surface(
            onClick = { onAcceptLabel(labelText) },
            modifier = (if (iconPadding != null) modifier.padding(horizontal = iconPadding) else modifier)
                .clip(TagChipDefaults.shape),
            shape = TagChipDefaults.shape,
            color = backgroundColor,
            border = borderStroke
        ) {
            Box(
                modifier = if (iconPadding != null) Modifier.padding(horizontal = iconPadding) else Modifier,
                contentAlignment = Alignment.Center
            ) {
                // With trailing content, the end side uses verticalPadding. For example,
                // OutlinedTagChip with content gets 8 dp at the start, 12 dp at the end and an 8
                // dp gap after the text. Without content, both sides use 8 dp.
                Row(
                    Modifier
                        .padding(
                            start = horizontalPadding,
                            top = 0.dp,
                            end = if (content == null) horizontalPadding else verticalPadding,
                            bottom = 0.dp
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The explicit color argument, contentColor, sets the visible text color, so
                    // the text follows the animated color passed in by TagChip.
                    Text(
                        text = labelText,
                        modifier = Modifier.padding(
                            end = if (content != null) 8.dp else 0.dp
                        ),
                        color = contentColor,
                        style = TextStyle(
                            color = Color(0xff095796),
                            fontSize = fontSize,
                            fontWeight = FontWeight.Companion.c(),
                            fontFamily = AppFontFamily
                        )
                    )

                    // The trailing content receives the same contentColor as the text, so icons
                    // stay in step with it, including during animations.
                    if (content != null) {
                        content(contentColor)
                    }
                }
            }
        }
    }
}
