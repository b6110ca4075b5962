/*
 * Keeps the bottom sheet menu's composable content as lambda values held in one object, so each
 * use reads the same instance instead of building a new lambda. Each value calls a private
 * composable below it. Some of those composables pass other values from the object into
 * BottomSheetMenuItem slots. For example, itemLambda composes ItemContent, which reads
 * itemTextLambda, itemIconLambda and helloLambda. The lambdas only run when composed, after the
 * object has set all its values, so declaration order does not matter.
 */
package app.ui.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.R

/**
 * Shared composable lambdas used by the bottom sheet menu.
 */
internal object BottomSheetMenuComposables {
    /**
     * Despite its name, this renders the first button's label text and no icon.
     */
    val textButtonIconLambda: @Composable TextButtonScope.() -> Unit = { TextButtonIconContent() }

    /**
     * Renders the second button label string resource.
     */
    val textButtonLabelLambda: @Composable TextButtonScope.() -> Unit = { TextButtonLabelContent() }

    /**
     * Composes only a navigation bar spacer, not an icon, as the lazy item.
     */
    val iconItemLambda: @Composable LazyItemScope.() -> Unit = { IconItemContent() }

    /**
     * Centers a 42dp progress indicator in a Box, for content shown under AnimatedVisibility.
     */
    val loadingMessageLambda: @Composable AnimatedVisibilityScope.() -> Unit = { AnimatedVisibilityContent() }

    /**
     * Takes the lazy list index and shows it in the item text, so index 3 renders "BottomSheet
     * Item: 3".
     */
    val compat: @Composable LazyItemScope.(Int) -> Unit = { index -> IndexedItemsContent(index) }

    val iconOnlyLambda: @Composable () -> Unit =
        {
            Icon(
                painter = painterResource(R.drawable.ic_bottom_sheet_item),
                contentDescription = null,
            )
        }

    /**
     * Same indexed item as compat, with iconOnlyLambda placed in the trailing icon slot.
     */
    val compatTrailing: @Composable LazyItemScope.(Int) -> Unit =
        { index -> IndexedItemsWithTrailingContent(index) }

    /**
     * Although named trailing, this icon goes into the leading slot through compatAlt.
     */
    val trailingIconLambda: @Composable () -> Unit =
        {
            Icon(
                painter = painterResource(R.drawable.ic_bottom_sheet_item),
                contentDescription = null,
            )
        }

    /**
     * Indexed item variant that puts trailingIconLambda in the leading icon slot.
     */
    val compatAlt: @Composable LazyItemScope.(Int) -> Unit = { index -> IndexedItemsAltContent(index) }

    val itemTextLambda: @Composable () -> Unit = { ItemTextContent() }

    val itemIconLambda: @Composable () -> Unit = { ItemIconContent() }

    /**
     * The caller's PaddingValues become padding around the "Hello" text, and ItemContent uses this
     * as the item's badge.
     */
    val helloLambda: @Composable (PaddingValues) -> Unit = { padding -> HelloTextContent(padding) }

    val itemLambda: @Composable LazyItemScope.() -> Unit = { ItemContent() }
}

@Composable
private fun TextButtonIconContent() {
    Text(stringResource(R.string.bottom_sheet_button_label))
}

@Composable
private fun TextButtonLabelContent() {
    Text(stringResource(R.string.bottom_sheet_second_button_label))
}

@Composable
private fun IconItemContent() {
    // The Spacer has no size of its own, so its height comes only from the navigation bar inset
    // and is zero when there is none.
    Spacer(Modifier.navigationBarsPadding())
}

@Composable
private fun AnimatedVisibilityContent() {
    Box(Modifier, Alignment.Center) { CircularProgressIndicator(Modifier.size(42.dp)) }
}

@Composable
private fun IndexedItemsContent(
    index: Int,
) {
    BottomSheetMenuItem(
        text = {
            Text(text = "BottomSheet Item: $index")
        },
        onClick = { },
    )
}

@Composable
private fun IndexedItemsWithTrailingContent(
    index: Int,
) {
    BottomSheetMenuItem(
        text = {
            Text(text = "BottomSheet Item: $index")
        },
        onClick = { },
        trailingIcon = BottomSheetMenuComposables.iconOnlyLambda,
    )
}

@Composable
private fun IndexedItemsAltContent(
    index: Int,
) {
    BottomSheetMenuItem(
        text = {
            Text(text = "BottomSheet Item: $index")
        },
        onClick = { },
        leadingIcon = BottomSheetMenuComposables.trailingIconLambda,
    )
}

@Composable
private fun ItemTextContent() {
    Text("BottomSheet Item")
}

@Composable
private fun ItemIconContent() {
    Icon(
        painter = painterResource(R.drawable.ic_bottom_sheet_item),
        contentDescription = null,
    )
}

@Composable
private fun HelloTextContent(
    padding: PaddingValues,
) {
    Text("Hello", modifier = Modifier.padding(padding))
}

@Composable
private fun ItemContent() {
    // Builds the item from shared lambdas only: the item text, the leading icon and the padded
    // "Hello" badge.
    BottomSheetMenuItem(
        text = BottomSheetMenuComposables.itemTextLambda,
        onClick = {},
        leadingIcon = BottomSheetMenuComposables.itemIconLambda,
        badge = BottomSheetMenuComposables.helloLambda,
    )
}
