/*
 * Supplies a lazy-list item that shows a spinning progress indicator centred across the full width
 * of the row.
 */
package productselection

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Loading indicator list item, centred in a full-width box.
 */
internal val ItemLambda: @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        // No progress value is passed, so the indicator spins without end; the 16 dp padding keeps
        // space around it inside the row.
        CircularProgressIndicator(
            modifier = Modifier.padding(16.dp),
        )
    }
}
