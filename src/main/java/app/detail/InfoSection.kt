/*
 * Lays out a titled card: an optional header row, the title in subtitle1 style, caller-supplied
 * actions, a full-width divider, then an optional padded content column. The actions run inside an
 * InfoRowScope that wraps the inner column, so they stack under the title and can read its spacing
 * value.
 */
package app.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.sectionContainer

@Composable
fun InfoSection(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    header: (@Composable RowScope.() -> Unit)? = null,
    actions: @Composable InfoRowScope.() -> Unit,
    content: (@Composable ColumnScope.() -> Unit)?
) {
    Surface(modifier = modifier.sectionContainer()) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.padding(16.dp)) {
                if (header != null) {
                    Row(modifier = Modifier.padding(bottom = 16.dp)) {
                        header()
                    }
                }
                Column(modifier = Modifier.fillMaxWidth()) {
                    ProvideTextStyle(MaterialTheme.typography.subtitle1) {
                        title()
                    }
                    // remember without keys builds the InfoRowScope once per composition around
                    // this column's scope and keeps reusing it on recomposition.
                    val rowScope = remember { InfoRowScope(this) }
                    rowScope.actions()
                }
            }
            Divider(modifier = Modifier.fillMaxWidth())
            // With null content the card ends at the divider, with no bottom padding.
            if (content != null) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(vertical = 24.dp)
                ) {
                    content()
                }
            }
        }
    }
}
