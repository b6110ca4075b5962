package component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// The product editor form's sections and rows (formsection's section) under the names that its form content calls.

/** A section with its title over its content. */
@Composable
fun FormSection(title: @Composable () -> Unit, modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) =
    formsection.FormSection(title = title, modifier = modifier.padding(16.dp)) { content() }

/** A section whose content has a hint under it. */
@Composable
fun FormSectionWithHint(title: @Composable () -> Unit, modifier: Modifier = Modifier, content: @Composable () -> Unit, hint: @Composable () -> Unit) =
    FormSection(title, modifier) {
        content()
        ProvideTextStyle(MaterialTheme.typography.caption) { hint() }
    }

/** A row that opens its field's editor: the title and the value on one line, the field's messages under it; greyed when not [enabled]. */
@Composable
fun FormItem(
    title: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    valueContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
) = CompositionLocalProvider(LocalContentAlpha provides if (enabled) ContentAlpha.high else ContentAlpha.disabled) {
    Column(modifier.fillMaxWidth().background(Color.White).clickable(enabled = enabled, onClick = onClick).padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            title()
            Spacer(Modifier.width(16.dp).weight(1f))
            valueContent()
        }
        content()
    }
}
