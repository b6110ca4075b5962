package formsection

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import ui.form.NavigableFormSectionIconScope

// The product editor's form sections (its gifting section): a white section with its title and a trailing slot in
// one row, then its content; the navigable one opens its destination when tapped.

/** A section's content: its column, with the space that follows the section's header. */
class FormSectionContentScope(column: ColumnScope) : ColumnScope by column {
    @Composable
    fun HeaderSpacer() = Spacer(Modifier.height(12.dp))
}

/** A section's trailing slot: the kit's navigable-section icon row (its chevron). */
typealias FormSectionTrailingScope = NavigableFormSectionIconScope

@Composable
fun FormSection(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    trailing: @Composable FormSectionTrailingScope.() -> Unit = {},
    content: @Composable FormSectionContentScope.() -> Unit,
) {
    Column(Modifier.fillMaxWidth().background(Color.White).then(modifier)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f)) { ProvideTextStyle(MaterialTheme.typography.h5, title) }
            NavigableFormSectionIconScope(this).trailing()
        }
        FormSectionContentScope(this).content()
    }
}

@Composable
fun NavigableFormSection(
    title: @Composable () -> Unit, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
    trailing: @Composable FormSectionTrailingScope.() -> Unit = {}, content: @Composable FormSectionContentScope.() -> Unit,
) = FormSection(title, Modifier.clickable(enabled = enabled, onClick = onClick).then(modifier), trailing, content)

/** The space over a section's content where its title and description end (the MyPayment form's bank account section). */
val FormSectionSpacing = 12.dp

/** A section with its title and description as texts, its content padded by [contentPadding] (the MyPayment form's sections). */
@Composable
fun FormSection(
    title: String,
    description: String,
    contentPadding: PaddingValues = PaddingValues(),
    content: @Composable FormSectionContentScope.() -> Unit,
) = FormSection(title = { Text(title) }, modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
    ProvideTextStyle(MaterialTheme.typography.caption.copy(color = Color.Gray)) { Text(description) }
    Column(Modifier.padding(contentPadding)) { FormSectionContentScope(this).content() }
}
