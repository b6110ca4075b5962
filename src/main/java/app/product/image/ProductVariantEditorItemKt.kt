/*
 * Lays out three editor rows for product variants from slots the caller supplies: an image, a
 * title and, in two of them, a trailing composable. These functions only place the slots and set
 * the LocalContentColor and text style each slot inherits. Each image slot sits in a fixed box
 * that stretches it to the box's size. The title area takes the space left over once the other
 * slots are measured.
 */
package app.product.image

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.LocalContentColor
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.getPaletteColor1
import theme.getPaletteColor9

@Composable
fun ProductVariantEditorGroupingItem(
    image: @Composable () -> Unit,
    title: @Composable () -> Unit,
    trailing: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    Surface(modifier = modifier) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // propagateMinConstraints passes the 32dp minimum on to the image, so a smaller image
            // is stretched to fill the square rather than keeping its own size.
            Box(modifier = Modifier.size(32.dp), propagateMinConstraints = true) {
                image()
            }
            // weight(1f) makes this box measure last, using the width left over, so the trailing
            // slot keeps its natural width. On a 360dp row with a 40dp trailing label, the title
            // gets 360 - 32 padding - 32 image - 32 gaps - 40 = 224dp.
            Box(modifier = Modifier.weight(1f)) {
                CompositionLocalProvider(LocalContentColor provides getPaletteColor1()) {
                    ProvideTextStyle(
                        TextStyle(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            lineHeight = 22.sp,
                        )
                    ) { title() }
                }
            }
            // The trailing slot gets palette color 9 and a smaller, end-aligned 12sp style, so it
            // reads as a side label next to the title.
            CompositionLocalProvider(LocalContentColor provides getPaletteColor9()) {
                ProvideTextStyle(
                    TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.End,
                        lineHeight = 18.sp,
                    )
                ) { trailing() }
            }
        }
    }
}

@Composable
fun ProductVariantEditorItem(
    image: @Composable () -> Unit,
    title: @Composable () -> Unit,
    trailing: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    showSubtitle: Boolean = true
) {
    Surface(modifier = modifier) {
        // showSubtitle only changes the top padding here, from 12dp down to 8dp.
        Row(
            modifier = Modifier.padding(
                start = 16.dp,
                top = if (showSubtitle) 12.dp else 8.dp,
                end = 16.dp,
                bottom = 16.dp,
            ),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The inner row centers the image and title against each other. The outer Top
            // alignment pins the trailing slot to the top edge when the left side is taller.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(modifier = Modifier.size(40.dp), propagateMinConstraints = true) {
                    image()
                }
                Box(modifier = Modifier) {
                    CompositionLocalProvider(LocalContentColor provides getPaletteColor1()) {
                        ProvideTextStyle(
                            TextStyle(
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                                lineHeight = 22.sp,
                            )
                        ) { title() }
                    }
                }
            }
            // Here the trailing slot is emphasised with 16sp SemiBold text in palette color 1.
            CompositionLocalProvider(LocalContentColor provides getPaletteColor1()) {
                ProvideTextStyle(
                    TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = 24.sp,
                    )
                ) { trailing() }
            }
        }
    }
}

@Composable
fun ProductVariantMainEditorItem(
    image: @Composable () -> Unit,
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.width(56.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives the image the height left after the title and the 4dp gap. fillMaxWidth
        // with propagateMinConstraints stretches it across the full 56dp width.
        Box(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            propagateMinConstraints = true,
        ) {
            image()
        }
        ProvideTextStyle(
            TextStyle(
                color = getPaletteColor9(),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                lineHeight = 18.sp,
                platformStyle = PlatformTextStyle(includeFontPadding = false),
                lineHeightStyle = LineHeightStyle(
                    alignment = LineHeightStyle.Alignment.Center,
                    trim = LineHeightStyle.Trim.None,
                ),
            )
        ) { title() }
    }
}
