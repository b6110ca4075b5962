package ui.form

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Scope for navigable form section content.
 */
public object NavigableFormSectionContentScope {
    public val smallSpacing: Dp = 4.dp

    /** smallSpacing in the call form that the individual form's animated texts use. */
    public fun smallSpacing(): Dp = smallSpacing

    /**
     * The small title gap is 8.dp, twice smallSpacing; the regular title gap below is 12.dp.
     */
    @Composable
    internal fun SmallTitleSpacer() = Spacer(
        modifier = Modifier.height(8.dp)
    )

    @Composable
    internal fun TitleSpacer() = Spacer(
        modifier = Modifier.height(12.dp)
    )
}
