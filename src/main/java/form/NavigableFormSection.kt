package form

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.R

/** The row of a [NavigableFormSection]: what it shows, a filler and the chevron that tells it opens another screen. */
class NavigableFormSectionScope(rowScope: RowScope) : RowScope by rowScope {
    @Composable
    fun FillSpacer() = Spacer(Modifier.weight(1f))

    @Composable
    fun NavigationIcon() = Icon(
        painterResource(R.drawable.ic_chevron_right), contentDescription = null, modifier = Modifier.size(20.dp),
    )
}

/** What stands under a [NavigableFormSection]'s row (its notes). */
class NavigableFormSectionBottomScope(columnScope: ColumnScope) : ColumnScope by columnScope {
    val smallSpacing: Dp = 4.dp
}

/**
 * A form section that opens another screen (the coupon editor's applicable items): its title, then a row that calls
 * [onCreateApplicableItems] when tapped while [allowCreateApplicableItems], then [content].
 */
@Composable
fun NavigableFormSection(
    title: @Composable () -> Unit,
    onCreateApplicableItems: () -> Unit,
    modifier: Modifier = Modifier,
    allowCreateApplicableItems: Boolean = true,
    sectionOrNull: (@Composable (NavigableFormSectionScope) -> Unit)? = null,
    content: @Composable (NavigableFormSectionBottomScope) -> Unit,
) {
    Column(modifier.padding(16.dp)) {
        title()
        Row(
            Modifier.fillMaxWidth().clickable(enabled = allowCreateApplicableItems, onClick = onCreateApplicableItems).padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) { sectionOrNull?.invoke(NavigableFormSectionScope(this)) }
        content(NavigableFormSectionBottomScope(this))
    }
}

/**
 * A form section that opens another screen (the variant editor's level rows): its title with [titleEndContent] in one
 * row, tapped for [onNavigate] while [enabled], then its [content] if any.
 */
@Composable
@JvmName("navigableFormSectionWithTitleEnd")
fun NavigableFormSection(
    title: @Composable () -> Unit,
    onNavigate: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    titleEndContent: @Composable ui.form.NavigableFormSectionIconScope.() -> Unit = {},
    content: (@Composable ui.form.NavigableFormSectionContentScope.() -> Unit)? = null,
) = formsection.NavigableFormSection(title, onNavigate, Modifier.padding(16.dp).then(modifier), enabled, titleEndContent) {
    content?.invoke(ui.form.NavigableFormSectionContentScope)
}

/** A section under its [header] that shows its [content] once tapped open; it starts [expanded] or not. */
@Composable
fun FormSection(expanded: Boolean, content: @Composable () -> Unit, header: @Composable () -> Unit) {
    var open by androidx.compose.runtime.saveable.rememberSaveable { androidx.compose.runtime.mutableStateOf(expanded) }
    formsection.FormSection(title = header, modifier = Modifier.clickable { open = !open }.padding(16.dp)) {
        if (open) content()
    }
}

/** A section with its title over its fields (formsection's), as the MyPayment general info editor calls it. */
@Composable
fun FormSection(title: @Composable () -> Unit, modifier: Modifier = Modifier, content: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit) =
    formsection.FormSection(title = title, modifier = modifier.padding(16.dp)) { content() }
