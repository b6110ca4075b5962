/*
 * Gives column content a consent Result state together with shared layout helpers. The class
 * forwards every ColumnScope member to the wrapped columnScope, so callers keep column modifiers
 * such as weight while also reading consentResult and using the spacer, divider and button row.
 */
package app.ralnorio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.ralnorio.RalnoRio

class RalnoRioColumnScope(
    val consentState: State<Result<RalnoRio>>,
    columnScope: ColumnScope,
) : ColumnScope by columnScope {

    /**
     * Read through the State delegate, so a composable that reads this value recomposes when
     * consentState changes.
     */
    val consentResult: Result<RalnoRio> by consentState

    /**
     * Compose function that describes a spacer.
     */
    @Composable
    fun SectionSpacer() {
        Spacer(modifier = Modifier.height(8.dp))
    }

    /** The line between the terms and the checkboxes, and below them. */
    @Composable
    fun SectionDivider() = androidx.compose.material.Divider()

    /**
     * Buttons are laid out in a row with Arrangement.spacedBy(16.dp).
     */
    @Composable
    fun ButtonRow(
        modifier: Modifier = Modifier,
        buttons: @Composable RowScope.() -> Unit,
    ) {
        // The 16.dp padding goes after the caller's modifier, so it sits inside it; spacedBy adds
        // 16.dp only between buttons, never at the row's ends.
        Row(
            modifier = modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            buttons()
        }
    }
}
