/*
 * Lays out caller-supplied composable items in a full-width FlowRow that wraps them onto new
 * lines, 16 dp apart in both directions, with at most maxItemsInEachRow items per line.
 */
package mypayment.form.individual

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalLayoutApi::class)
class UploadFieldContent2(
    private val maxItemsInEachRow: Int,
    private val content: @Composable FlowRowScope.() -> Unit,
) {
    @Composable
    operator fun invoke() {
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            maxItemsInEachRow = maxItemsInEachRow,
            content = {
                content()
            },
        )
    }
}
