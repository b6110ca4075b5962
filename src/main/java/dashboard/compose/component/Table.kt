/*
 * Renders a data table as a vertically lazy list with a sticky header row, where every row is
 * split into pinned columns that stay put and a strip of remaining columns that scrolls
 * horizontally. The header and every row hand the same ScrollState to their strips, so all strips
 * share one horizontal offset. One overload reads a plain List. The other reads LazyPagingItems,
 * leaves unloaded slots empty and appends a spinner while the next page loads. TableCellWrapper
 * sizes each cell from the column's width, and TableCell and TableColumnHeader supply styling; the
 * remaining functions build stock image and index columns and small inline-text icon slots.
 */
@file:JvmName("TableComposables")

package dashboard.compose.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import coil.compose.AsyncImage
import designsystem.clickableWithIndication
import designsystem.headingFontFamily
import designsystem.paletteColor21
import designsystem.paletteColor3
import designsystem.plus
import designsystem.textNormalColor
import designsystem.textStrongColor

/**
 * Most parameters pass straight through to LazyColumn; the default verticalArrangement flips to
 * Bottom when reverseLayout is true, and the default padding adds the navigation-bar insets
 * through the design system's plus operator. The opt-in is required because stickyHeader is
 * experimental.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun <T> Table(
    data: List<T>,
    columns: List<TableColumn<T>>,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    horizontalScrollState: ScrollState = rememberScrollState(),
    contentPadding: PaddingValues = PaddingValues(0.dp) + WindowInsets.navigationBars.asPaddingValues(),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical =
        if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    pinnedColumns: List<TableColumn<T>> = emptyList(),
    isRowClickable: (T) -> Boolean = { true },
    onRowClick: ((T) -> Unit)? = null,
    rowOverlay: @Composable BoxScope.(index: Int, item: T) -> Unit = { _, _ -> },
    key: ((T) -> Any)? = null,
) {
    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        reverseLayout = reverseLayout,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
        flingBehavior = flingBehavior,
        userScrollEnabled = userScrollEnabled,
    ) {
        // The header mirrors the body row layout and sizes each column with the same
        // TableCellWrapper call, so header cells line up with the cells beneath them.
        stickyHeader {
            // Pinned columns stay in place, the remaining columns scroll horizontally.
            Row(Modifier.fillMaxWidth()) {
                pinnedColumns.forEach { column ->
                    TableCellWrapper(column.width) { column.header() }
                }
                // weight(1f) gives the scrolling strip whatever width the pinned cells leave over,
                // and the shared horizontalScrollState keeps this strip at the same offset as
                // every row.
                Row(Modifier.weight(1f).horizontalScroll(horizontalScrollState)) {
                    columns.forEach { column ->
                        TableCellWrapper(column.width) { column.header() }
                    }
                }
            }
        }
        // itemsIndexed expects a key of (index, item), so the selector is wrapped to ignore the
        // index; with no selector, items are keyed by position. Keys must be unique across the
        // list or LazyColumn throws.
        itemsIndexed(
            items = data,
            key = key?.let { selector -> { _: Int, item: T -> selector(item) } },
        ) { index, item ->
            Box(
                Modifier.clickable(enabled = onRowClick != null && isRowClickable(item)) {
                    onRowClick?.invoke(item)
                },
            ) {
                Row(Modifier.fillMaxWidth()) {
                    pinnedColumns.forEach { column ->
                        TableCellWrapper(column.width) { column.cell(index, item) }
                    }
                    Row(Modifier.weight(1f).horizontalScroll(horizontalScrollState)) {
                        columns.forEach { column ->
                            TableCellWrapper(column.width) { column.cell(index, item) }
                        }
                    }
                }
                // Called after the Row inside the same Box, so the overlay is drawn on top of the
                // row's cells and receives the same index and item.
                rowOverlay(index, item)
            }
        }
    }
}

/**
 * Paging variant: it takes fewer layout options and uses LazyColumn's defaults for padding,
 * arrangement and fling. T must be non-null because itemKey requires it.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun <T : Any> Table(
    data: LazyPagingItems<T>,
    columns: List<TableColumn<T>>,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    horizontalScrollState: ScrollState = rememberScrollState(),
    pinnedColumns: List<TableColumn<T>> = emptyList(),
    isRowClickable: (T) -> Boolean = { true },
    onRowClick: ((T) -> Unit)? = null,
    rowOverlay: @Composable BoxScope.(index: Int, item: T) -> Unit = { _, _ -> },
    key: ((T) -> Any)? = null,
) {
    LazyColumn(
        modifier = modifier,
        state = state,
    ) {
        stickyHeader {
            // Pinned columns stay in place, the remaining columns scroll horizontally.
            Row(Modifier.fillMaxWidth()) {
                pinnedColumns.forEach { column ->
                    TableCellWrapper(column.width) { column.header() }
                }
                Row(Modifier.weight(1f).horizontalScroll(horizontalScrollState)) {
                    columns.forEach { column ->
                        TableCellWrapper(column.width) { column.header() }
                    }
                }
            }
        }
        // With a null key, itemKey falls back to index-based keys; with a selector, slots whose
        // item is not yet loaded still get a key derived from their index.
        items(
            count = data.itemCount,
            key = data.itemKey(key),
        ) { index ->
            val item = data[index] ?: return@items
            Box(
                Modifier.clickable(enabled = onRowClick != null && isRowClickable(item)) {
                    onRowClick?.invoke(item)
                },
            ) {
                Row(Modifier.fillMaxWidth()) {
                    pinnedColumns.forEach { column ->
                        TableCellWrapper(column.width) { column.cell(index, item) }
                    }
                    Row(Modifier.weight(1f).horizontalScroll(horizontalScrollState)) {
                        columns.forEach { column ->
                            TableCellWrapper(column.width) { column.cell(index, item) }
                        }
                    }
                }
                rowOverlay(index, item)
            }
        }
        // The spinner row is added only while an append is in flight and uses the fixed key
        // "loading", so no row key may equal that string.
        if (data.loadState.append is LoadState.Loading) {
            item(key = "loading") {
                Box(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator()
                }
            }
        }
    }
}

/**
 * Gives cell content a fixed 52dp row height, a surface background and a text style. When
 * emphasized toggles, the content color animates between the strong and normal text colors instead
 * of jumping.
 */
@Composable
fun TableCell(
    modifier: Modifier = Modifier,
    emphasized: Boolean = true,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    content: @Composable () -> Unit,
) {
    val contentColor by animateColorAsState(
        targetValue = if (emphasized) textStrongColor else textNormalColor,
        label = "content color",
    )
    Row(
        modifier =
            modifier
                .background(MaterialTheme.colorScheme.surface)
                .height(52.dp),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The color is provided before the text style is built, so the LocalContentColor.current
        // read inside TextStyle returns the animated color.
        CompositionLocalProvider(LocalContentColor provides contentColor) {
            ProvideTextStyle(
                TextStyle(
                    fontFamily = headingFontFamily,
                    fontWeight = FontWeight.Normal,
                    fontSize = 12.sp,
                    lineHeight = 18.sp,
                    textAlign =
                        if (horizontalArrangement ==
                            Arrangement.Start
                        ) {
                            // Only Arrangement.Start maps to TextAlign.Start; any other
                            // arrangement, Center included, maps to TextAlign.End.
                            TextAlign.Start
                        } else {
                            TextAlign.End
                        },
                    color = LocalContentColor.current,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
                content,
            )
        }
    }
}

/**
 * A non-null width fixes the cell size. A null width takes weight(1f) and shares the leftover Row
 * space equally with the other weighted children: in a 360dp outer row, one null-width pinned
 * column and the scrolling strip get 180dp each. propagateMinConstraints makes the content fill
 * the box.
 */
@Composable
fun RowScope.TableCellWrapper(
    width: Dp?,
    modifier: Modifier = Modifier,
    content: @Composable BoxWithConstraintsScope.() -> Unit,
) {
    BoxWithConstraints(
        modifier =
            modifier.then(
                if (width != null) {
                    Modifier.width(width)
                } else {
                    Modifier.weight(1f)
                },
            ),
        propagateMinConstraints = true,
    ) { content() }
}

/**
 * Header counterpart of TableCell: full width, 26dp high, with the text color animating between
 * two palette colors when emphasized changes. clickableWithIndication receives onClick != null and
 * an unbounded ripple tinted paletteColor21; the handler calls onClick only when it is set.
 */
@Composable
fun TableColumnHeader(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    onClick: (() -> Unit)? = null,
    emphasized: Boolean = false,
    content: @Composable () -> Unit,
) {
    val textColor by animateColorAsState(
        targetValue = if (emphasized) paletteColor21 else paletteColor3,
        label = "Text color",
    )
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface)
                .height(26.dp)
                .clickableWithIndication(
                    ripple(bounded = false, color = paletteColor21),
                    onClick != null,
                ) { onClick?.invoke() },
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CompositionLocalProvider(LocalContentColor provides textColor) {
            ProvideTextStyle(
                TextStyle(
                    fontFamily = headingFontFamily,
                    fontWeight = FontWeight.Normal,
                    fontSize = 12.sp,
                    lineHeight = 18.sp,
                    textAlign =
                        if (horizontalArrangement ==
                            Arrangement.Start
                        ) {
                            TextAlign.Start
                        } else {
                            TextAlign.End
                        },
                    color = LocalContentColor.current,
                ),
                content,
            )
        }
    }
}

/**
 * Builds a fixed 44dp column from an empty lambda, a cell renderer and the width. The cell centers
 * an image taken from imageUrlSelector, which is passed to Coil as its model. A null value leaves
 * the cell blank but still sized. FillBounds stretches the image to the cell regardless of aspect
 * ratio, and the shape clips its corners.
 */
fun <T> getImageColumn(
    imageUrlSelector: (T) -> Any?,
    contentDescriptionSelector: (T) -> String?,
    shape: Shape = RoundedCornerShape(4.dp),
    placeholder: Int? = null,
): TableColumn<T> =
    TableColumn(
        {},
        { _, item ->
            TableCell(
                modifier = Modifier.fillMaxWidth(),
                emphasized = false,
                horizontalArrangement = Arrangement.Center,
            ) {
                val imageUrl = imageUrlSelector(item)
                val contentDescription = contentDescriptionSelector(item)
                if (imageUrl != null) {
                    AsyncImage(
                        model = imageUrl,
                        contentDescription = contentDescription,
                        contentScale = ContentScale.FillBounds,
                        modifier = Modifier.fillMaxWidth().clip(shape),
                        placeholder = placeholder?.let { painterResource(it) },
                    )
                }
            }
        },
        44.dp,
    )

/**
 * Numbers rows from one using the lazy-list index, so index 0 shows "1"; in the paging table this
 * is the position in the paged list. The column is 48dp wide.
 */
fun <T> getIndexColumn(): TableColumn<T> =
    TableColumn(
        {},
        { index, _ ->
            TableCell(horizontalArrangement = Arrangement.Center) {
                Text(text = (index + 1).toString())
            }
        },
        48.dp,
    )

/**
 * The placeholder is sized in sp, so it grows with font scale while the box stays 16dp: at font
 * scale 1.5 the slot is 24dp wide around a 16dp icon. propagateMinConstraints forces the content
 * to exactly 16dp.
 */
fun tableCellInlineTextContent(content: @Composable () -> Unit): InlineTextContent =
    InlineTextContent(
        Placeholder(16.sp, 16.sp, PlaceholderVerticalAlign.Center),
    ) {
        Box(
            modifier = Modifier.size(16.dp),
            propagateMinConstraints = true,
        ) {
            content()
        }
    }

/**
 * The slot is 20sp wide so that, at font scale 1, the 4dp start padding plus the 16dp icon fill it
 * exactly, leaving a gap between the header text and the icon.
 */
fun tableColumnHeaderInlineTextContent(content: @Composable () -> Unit): InlineTextContent =
    InlineTextContent(
        Placeholder(20.sp, 16.sp, PlaceholderVerticalAlign.Center),
    ) {
        Box(
            modifier = Modifier.padding(start = 4.dp).size(16.dp),
            propagateMinConstraints = true,
        ) {
            content()
        }
    }
