/*
 * Lays out a padded column, wraps it in a ListHeaderContentScope and composes the title there with
 * subtitle2 as its default text style.
 */
package app.promotion2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A list's section heading, given as its title (as the developer options call it). */
@Composable
fun ListHeader(title: @Composable ListHeaderContentScope.() -> Unit) {
    // The padding is 16 dp at the sides, 24 dp above and 8 dp below.
    Column(Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp)) {
        // The scope is keyed on the column's scope, so it is rebuilt only when that instance
        // changes.
        val scope = remember(this) { ListHeaderContentScope(this) }
        ProvideTextStyle(MaterialTheme.typography.subtitle2) { scope.title() }
    }
}
