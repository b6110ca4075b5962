/*
 * Holds a loading placeholder for tables: a full-width box that centers a circular progress
 * indicator.
 */
package dashboard.compose.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import common.CircularProgressIndicator

internal object TableFrameScope {

    @Composable
    fun LoadingIndicator(modifier: Modifier = Modifier) {
        // The fixed 450dp height reserves the same space whatever the indicator's own size, so the
        // surrounding layout keeps this height while loading.
        Box(
            modifier
                .fillMaxWidth()
                .height(450.dp),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    }
}
