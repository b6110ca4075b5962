package app.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import app.compose.bottomDivider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

// The kit's app bar action, floating action button and tag in the forms that the stock listing calls.

/** An app bar action: its icon, labelled for accessibility. */
@Composable
fun AppBarActionButton(label: String, onClick: () -> Unit, icon: @Composable () -> Unit) =
    IconButton(onClick = onClick, modifier = Modifier.semantics { contentDescription = label }) { icon() }

/** The floating action button with a text (the kit's sort button's look). */
@Composable
fun MyShopFloatingActionButton(onClick: () -> Unit, modifier: Modifier = Modifier, text: @Composable () -> Unit) =
    SortByFloatingActionButton(onClick = onClick, modifier = modifier, text = text)

/** A tag given its text (the stock listing's filter tags). */
@Composable
fun Tag(
    text: @Composable RowScope.() -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    color: TagColor = TagColor.Grey,
) = Tag(onClick = onClick, modifier = modifier, selected = selected, color = color, content = text)

/** The filter row as the stock listing calls it: its list state and whether it is enabled. */
@Composable
fun LazyFilterRow(modifier: Modifier = Modifier, sortOption: LazyListState, searchVisible: Boolean, content: LazyListScope.() -> Unit) =
    LazyFilterRow(modifier = modifier, state = sortOption, enabled = searchVisible, content = content)

/** The bottom sheet menu headed by its title (a decompiled slot). */
@Composable
fun BottomSheetMenuContent(modifier: Modifier = Modifier, title: (Composer, Int) -> Unit, content: LazyListScope.() -> Unit) =
    BottomSheetMenuContent(modifier = modifier, header = { title(currentComposer, 0) }, content = content)

/** A menu row: its content, whether it is the chosen one, and a divider under it. */
@Composable
fun BottomSheetMenuItem(modifier: Modifier = Modifier, selected: Boolean, showDivider: Boolean, content: @Composable () -> Unit, onClick: () -> Unit) =
    BottomSheetMenuItem(text = content, onClick = onClick, modifier = if (showDivider) modifier.bottomDivider() else modifier, highlighted = selected)

/** The toolbar's text field given its hint and a trailing icon (the search screens' form). */
@Composable
fun ToolbarTextField(
    modifier: Modifier = Modifier,
    text: String,
    value: TextFieldValue,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    onValueChange: (TextFieldValue) -> Unit,
    trailingIcon: @Composable () -> Unit,
) = ToolbarTextField(
    value = value, onValueChange = onValueChange, modifier = modifier, trailingContent = { trailingIcon() },
    placeholder = { androidx.compose.material.Text(text) }, keyboardOptions = keyboardOptions, keyboardActions = keyboardActions,
)

/** A call-to-action dialog given its title, content and buttons (the stock editor's notices). */
@Composable
fun CallToActionDialogContent(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit,
    content: @Composable () -> Unit,
    buttons: @Composable ColumnScope.() -> Unit,
) = CallToActionDialogContent(modifier = modifier, title = title, buttons = buttons, body = content)

/** The floating sort button given its label's content (the product listing's sort button). */
@Composable
fun FabButton(onClick: () -> Unit, modifier: Modifier = Modifier, contentLabelContent: @Composable () -> Unit) =
    SortByFloatingActionButton(onClick = onClick, modifier = modifier, text = contentLabelContent)

/** A progress indicator over the whole screen while [isLoading] (the bulk edits' waiting state). */
@Composable
fun BlockingIndicator(isLoading: Boolean) {
    if (isLoading) CircularProgressIndicator(isOverlay = true)
}

/** The navigation icon button's receiver under the name that the product listing's icon slots give it. */
typealias AndroidNavIconButtonScope = AppBarNavScope

/** An app bar's actions row, as the product picker's callers fill it. */
typealias AppBarActionsScope = RowScope

/** The filter row in the decompiled call form (the composer handed over; a set bit of [defaults] leaves that parameter to its default). */
@JvmName("LazyFilterRowCall")
fun LazyFilterRow(
    modifier: Modifier, state: androidx.compose.foundation.lazy.LazyListState, flingBehavior: androidx.compose.foundation.gestures.FlingBehavior?,
    enabled: Boolean, selected: Boolean, isSelectedRowBordered: Boolean, fullWidth: Boolean,
    content: (LazyListScope) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
) = composer.call {
    LazyFilterRow(
        modifier = modifier,
        state = state,
        flingBehavior = if (defaults and 4 != 0) androidx.compose.foundation.gestures.ScrollableDefaults.flingBehavior() else flingBehavior!!,
        enabled = enabled,
        selected = if (defaults and 16 != 0) !enabled else selected,
        isSelectedRowBordered = if (defaults and 32 != 0) enabled else isSelectedRowBordered,
        fullWidth = if (defaults and 64 != 0) true else fullWidth,
    ) { content(this) }
}


/** The button with a leading count badge ([content]) before its [label] (the pre-order bulk edit's apply). */
@Composable
fun Button(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable () -> Unit, label: @Composable () -> Unit) =
    Button(onClick = onClick, modifier = modifier, content = {
        androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            content()
            androidx.compose.foundation.layout.Spacer(Modifier.width(8.dp))
            label()
        }
    })

/** The button with its [label], after a leading icon (the count badge) when there is one (the gifting wizard's). */
@Composable
fun Button(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, label: @Composable () -> Unit, leadingIcon: (@Composable () -> Unit)? = null) =
    Button(onClick = onClick, modifier = modifier, enabled = enabled, content = {
        androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            if (leadingIcon != null) {
                leadingIcon()
                androidx.compose.foundation.layout.Spacer(Modifier.width(8.dp))
            }
            label()
        }
    })
