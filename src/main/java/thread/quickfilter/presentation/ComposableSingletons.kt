/*
 * Holds two prebuilt composable icon lambdas that both draw the Dimens.lineLimit drawable,
 * differing only in description, size and tint.
 */
package thread.quickfilter.presentation

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

internal object `ComposableSingletons$ThreadQuickFilterPanelKt` {
    /**
     * The String argument is ignored, and the null content description marks the icon as
     * decorative.
     */
    internal val `filterPanelComposable`: @Composable (String) -> Unit = {
        Icon(painterResource(Dimens.lineLimit), null, tint = Color(0xFF9298A3))
    }

    /**
     * Fixed at 20 dp with a spoken description.
     */
    internal val `editHintComposable`: @Composable () -> Unit = {
        Icon(painterResource(Dimens.lineLimit), "Edit filter tags in the panel", Modifier.size(20.dp), Color(0xFF7D8391))
    }

}
