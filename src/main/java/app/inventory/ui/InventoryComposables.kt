/*
 * Holds the inventory screen as a composable lambda value, drawn with screen padding and filling
 * the available space.
 */
package app.inventory.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.ui.modifier.screenPadding
import inventory.screen.InventoryScreen

internal object InventoryComposables {
    val content: @Composable () -> Unit = {
        InventoryScreen(Modifier.screenPadding().fillMaxSize())
    }
}
