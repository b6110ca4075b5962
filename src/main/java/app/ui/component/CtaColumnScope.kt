/*
 * Gives column content a scope that keeps every ColumnScope member and adds a standard fixed
 * vertical spacer.
 */
package app.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Delegation forwards weight and align calls to the wrapped scope unchanged.
 */
class CtaColumnScope(private val columnScope: ColumnScope) : ColumnScope by columnScope {

    @Composable
    fun CtaSpacer() {
        Spacer(
            modifier = Modifier.height(16.dp)
        )
    }
}
