/*
 * Holds an integer spacing value in Compose snapshot state behind a getter and setter, and
 * supplies a composable that draws a fixed 4 dp vertical gap.
 */
package app.ui.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class CtaSpacerHolder {
    // Held in snapshot state so readers recompose when the spacing changes.
    private var spacerState by mutableIntStateOf(value = 0)

    /**
     * When this is read during composition, that composable is subscribed to the value, so a later
     * setSpacing call makes it recompose.
     */
    fun getSpacing(): Int = spacerState

    fun setSpacing(spacing: Int) {
        spacerState = spacing
    }

    @Composable
    fun CtaVerticalSpacer() {
        Spacer(modifier = Modifier.height(4.dp))
    }
}
