package app.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.paletteColor3
import com.linecorp.renvizo.core.ui.model.MenuItem

/** What the content of an info bottom sheet (ClassicInfoBottomSheetContent) may use: its sections and padding. */
object InfoBottomSheetContentScope {
    /** The sheet's action buttons, stacked 8dp apart above the rest. */
    @Composable
    fun Actions(content: @Composable ColumnScope.() -> Unit) =
        Column(Modifier.padding(bottom = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp), content = content)

    /** The sheet's description, in the secondary text colour. */
    @Composable
    fun Description(content: @Composable ColumnScope.() -> Unit) =
        ProvideTextStyle(MaterialTheme.typography.body2.copy(color = paletteColor3)) {
            Column(Modifier.padding(bottom = 16.dp), content = content)
        }

    fun Modifier.sectionPadding(): Modifier = padding(16.dp)

    /** The sheet's side padding (the gift option's info text) and the gap under its content. */
    fun Modifier.withHorizontalPadding(): Modifier = padding(horizontal = 16.dp)

    @Composable
    fun VerticalContentSpacer() = androidx.compose.foundation.layout.Spacer(Modifier.padding(bottom = 16.dp))

    /** A page's title, in the heading style, with a divider under it unless [showDivider] is false. */
    @Composable
    fun Title(showDivider: Boolean = true, content: @Composable () -> Unit) = Column(Modifier.padding(bottom = 8.dp)) {
        ProvideTextStyle(MaterialTheme.typography.subtitle1) { content() }
        if (showDivider) androidx.compose.material.Divider(Modifier.padding(top = 8.dp))
    }

    /** The sheet's side padding under the name the promotion's discount sheets use. */
    fun Modifier.contentPadding(): Modifier = withHorizontalPadding()

    /** The sheet's scrolling body: the sheet's width. */
    fun Modifier.scrollableBody(): Modifier = fillMaxWidth()

    /** The sheet's drag handle: a short grey bar at the top centre. */
    @Composable
    fun DragHandle() = SheetDragHandle()

    /** The sheet's close button (an X icon). */
    @Composable
    fun CloseButton(onClick: () -> Unit) = SheetCloseButton(onClick)
}

/** The decompiled sheet lambdas' name of the same scope. */
typealias BottomSheetMenuScope = InfoBottomSheetContentScope

/** A menu item's label, as the bottom sheet menu shows it. */
val MenuItem.title: String get() = name

@Composable
internal fun SheetDragHandle() = Box(Modifier.fillMaxWidth().padding(top = 8.dp), contentAlignment = Alignment.TopCenter) {
    Box(Modifier.size(width = 32.dp, height = 4.dp).background(paletteColor3, RoundedCornerShape(2.dp)))
}

@Composable
internal fun SheetCloseButton(onClick: () -> Unit) =
    IconButton(onClick = onClick) { Icon(Icons.Filled.Close, contentDescription = "Close") }
