/*
 * Provides two layout pieces for table column descriptions. The first is a title-and-description
 * block: a start-aligned column with its two slots 8dp apart. The second is a lazy vertical list
 * with fixed padding and spacing. The two functions share no state and can be used separately.
 */
package dashboard.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.LocalContentColor
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import s0.t1_2

import app.ui.AppColors

@Composable
fun TableColumnInfo(
    title: @Composable () -> Unit,
    description: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // One ProvideTextStyle wraps both slots, so any text they emit inherits the same style and
        // weight unless the slot overrides it.
        ProvideTextStyle(t1_2.c.b.copy(fontWeight = FontWeight.c)) {
            // Each slot gets its own LocalContentColor value, which applies only inside that slot, so title and
            // description differ only in palette color.
            CompositionLocalProvider(LocalContentColor provides AppColors.paletteColor1) {
                title()
            }
            CompositionLocalProvider(LocalContentColor provides AppColors.paletteColor3) {
                description()
            }
        }
    }
}

@Composable
fun TableColumnInfoLazyList(
    modifier: Modifier = Modifier,
    content: LazyListScope.() -> Unit,
) {
    // The content lambda runs in LazyListScope, so callers add rows with item or items, and only
    // the rows that are visible get composed; the list gets 16dp side padding, 24dp top and bottom
    // padding, and 24dp gaps between rows.
    LazyColumn(
        modifier,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        content = content
    )
}
