package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import theme.SelectedTextColor
import theme.UnselectedTextColor
import theme.bottomDivider

// The selector screens' pieces: the top bar (with the search field under it), an option's row and
// the option label with the search query marked.

/** A screen's top bar: the navigation icon and the title in a row, with [bottomContent] (a search field) under them. */
@Composable
fun TopBar(
    title: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: (@Composable () -> Unit)? = null,
    bottomContent: (@Composable ColumnScope.() -> Unit)? = null,
) {
    Surface(modifier = modifier, elevation = 4.dp) {
        Column {
            Row(Modifier.fillMaxWidth().heightIn(min = 56.dp), verticalAlignment = Alignment.CenterVertically) {
                navigationIcon?.invoke()
                Column(Modifier.weight(1f).padding(horizontal = 16.dp)) {
                    ProvideTextStyle(MaterialTheme.typography.h6) { title() }
                }
            }
            bottomContent?.invoke(this)
        }
    }
}

/**
 * An option of a selector: leading icon, title and subtitle, a check mark when selected; the
 * divider under the last option runs the full width.
 */
@Composable
fun OptionListItem(
    modifier: Modifier,
    leadingContent: @Composable () -> Unit,
    title: @Composable () -> Unit,
    subtitle: @Composable () -> Unit,
    enabled: Boolean,
    selected: Boolean,
    isLast: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onClick)
            .bottomDivider(startIndent = if (isLast) 0.dp else 16.dp)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leadingContent()
        Column(Modifier.weight(1f)) {
            val color = if (selected) SelectedTextColor else UnselectedTextColor
            ProvideTextStyle(MaterialTheme.typography.body1.copy(color = color, fontWeight = FontWeight.Bold)) { title() }
            ProvideTextStyle(MaterialTheme.typography.body2) { subtitle() }
        }
        if (selected) Icon(Icons.Default.Check, contentDescription = null)
    }
}

/** [text] with each occurrence of [query] (any case) in bold; the plain text for a blank query. */
@Composable
fun rememberHighlightedText(text: String, query: String): State<AnnotatedString> = remember(text, query) {
    derivedStateOf {
        buildAnnotatedString {
            append(text)
            if (query.isNotBlank()) {
                var start = text.indexOf(query, ignoreCase = true)
                while (start >= 0) {
                    addStyle(SpanStyle(fontWeight = FontWeight.ExtraBold, color = SelectedTextColor), start, start + query.length)
                    start = text.indexOf(query, start + query.length, ignoreCase = true)
                }
            }
        }
    }
}
