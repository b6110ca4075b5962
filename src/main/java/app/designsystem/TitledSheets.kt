/*
 * Lays out a titled sheet in a column padded 16 dp at the sides: a header row, then the body, then
 * 24 dp of space. The body comes as a composable that returns a three-argument function, which is
 * called at once with a new AppBarScope, the current composer and a changed mask of 0.
 */
package app.designsystem

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A sheet with its [title] and [trailingContent] in a row above its body (a slot in the decompiled form). */
@Composable
fun MyShopTitledContentSheet(
    title: @Composable () -> Unit,
    trailingContent: @Composable () -> Unit,
    content: @Composable () -> Function3<layout.AppBarScope, Composer, Int, Unit>,
) = Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The weight gives the title all the width that the trailing content leaves, which pushes
        // that content to the row's end.
        Box(Modifier.weight(1f)) { title() }
        trailingContent()
    }
    content()(object : layout.AppBarScope {}, currentComposer, 0)
    Spacer(Modifier.height(24.dp))
}

