package app.ui.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import components.PlaceholderBox

// The tag chip in the form the quick filters call it: a tap target, selected or not, a special (order status)
// tag told apart by its colour; with the row's spacing and its loading row.

enum class TagChipType { Default }

object TagChipDefaults {
    val shape: Shape = RoundedCornerShape(16.dp)
    val spaceBetweenItems = 8.dp
    /** The same space, under the name that the chat's app bar reads. */
    val spacing get() = spaceBetweenItems
    /** The same space, as the loading row of tag chips reads it. */
    val chipSpacing get() = spaceBetweenItems
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TagChip(
    text: String,
    isSpecial: Boolean,
    isSelected: Boolean,
    onClick: () -> Unit,
    type: TagChipType,
    modifier: Modifier = Modifier,
) {
    val background = when {
        isSelected -> Color(0xff095796)
        isSpecial -> Color(0xfffff1d6)
        else -> Color(0xffd5edff)
    }
    Surface(onClick = onClick, modifier = modifier, shape = TagChipDefaults.shape, color = background) {
        Text(text, Modifier.padding(horizontal = 12.dp, vertical = 6.dp), color = if (isSelected) Color.White else Color(0xff095796))
    }
}

/** A row of chips still loading. */
@Composable
fun tagChipRowLoadingPlaceholder(modifier: Modifier = Modifier, contentPadding: PaddingValues = PaddingValues()) =
    LazyRow(modifier, contentPadding = contentPadding, userScrollEnabled = false) {
        items(3) { PlaceholderBox(Modifier.padding(end = TagChipDefaults.spaceBetweenItems)) }
    }

/** A tag chip's size: its label's font size, its paddings and the margin around a chip with content. */
enum class TagChipStyle(
    val fontSize: androidx.compose.ui.unit.TextUnit,
    val horizontalPadding: androidx.compose.ui.unit.Dp,
    val verticalPadding: androidx.compose.ui.unit.Dp,
    val contentPadding: androidx.compose.ui.unit.Dp?,
) {
    Default(androidx.compose.ui.unit.TextUnit(14f, androidx.compose.ui.unit.TextUnitType.Sp), 12.dp, 8.dp, null),
}

/** A tag chip's width: the label's own (Default). */
enum class TagChipWidth { Default }

/** A tag chip as the loading row and multi-select filters call it: its label, selected or not, tapped. */
@Composable
fun TagChip(
    text: String,
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    isMultipleSelectMode: Boolean,
    onClick: () -> Unit,
    width: TagChipWidth = TagChipWidth.Default,
) = TagChip(text = text, isSpecial = isMultipleSelectMode && isSelected, isSelected = isSelected, onClick = onClick, type = TagChipType.Default, modifier = modifier)

/** A tag chip as the shipment filters call it: its label, whether it takes taps, selected or not, its style. */
@Composable
fun TagChip(label: String, enabled: Boolean, selected: Boolean, onClick: () -> Unit, style: TagChipStyle) =
    TagChip(text = label, isSpecial = false, isSelected = selected, onClick = { if (enabled) onClick() }, type = TagChipType.Default)

/** A chip's size as the chat's app bar names it: the chip's style (font size and paddings). */
typealias ChipSize = TagChipStyle

/** A tag chip as the chat's app bar shows the thread's tags: [tag] shown, active as selected, in [size]; [selectable] chips take no tap of their own here. */
@Composable
fun TagChip(tag: String, isActive: Boolean, selectable: Boolean, size: ChipSize) = TagChip(labelText = tag, isSelected = isActive, style = size)
