package app.inventory.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A grey stand-in for a listing row whose item is not loaded yet. */
@Composable
fun InventoryListPlaceholderItem(modifier: Modifier = Modifier) {
    // The caller's modifier is applied first, then full width and 8 dp of vertical padding. The
    // bars are spaced 6 dp apart.
    Column(modifier = modifier.fillMaxWidth().padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // Each value is a fraction of the row's width, so a 300 dp row gives bars of 210 dp and
        // 120 dp.
        listOf(0.7f, 0.4f).forEach { width ->
            Box(Modifier.fillMaxWidth(width).height(14.dp).background(Color(0xFFE9EAEC), RoundedCornerShape(4.dp)))
        }
    }
}
