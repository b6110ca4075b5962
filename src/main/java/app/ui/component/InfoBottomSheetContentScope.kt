package app.ui.component

import androidx.compose.foundation.layout.Arrangement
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
}

/** The decompiled sheet lambdas' name of the same scope. */
typealias BottomSheetMenuScope = InfoBottomSheetContentScope

/** A menu item's label, as the bottom sheet menu shows it. */
val MenuItem.title: String get() = name
