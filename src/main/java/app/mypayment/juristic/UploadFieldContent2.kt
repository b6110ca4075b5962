/*
 * Lays out upload field items in a full-width flow row that wraps after maxItemsPerRow items, with
 * 16dp gaps between items and between rows; the caller's body supplies the items within
 * FlowRowScope.
 */
package app.mypayment.juristic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class UploadFieldContent2(private val maxItemsPerRow: Int, private val body: @Composable FlowRowScope.() -> Unit) :
    @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            maxItemsInEachRow = maxItemsPerRow,
            content = body
        )
    }
}
