/*
 * Supplies fixed composable lambdas for an insight display: a title slot taking an optional label,
 * two slots showing string resources, and three slots that draw nothing.
 */
package topsellingproducts

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.resources.set2.ResourceIds2E
import app.ui.shimmerPlaceholder

internal object ProductPerformanceInsightComposables {

    /**
     * A null label means the title is not ready, so a shimmering blank stands in; otherwise the
     * label is clipped to one line with an ellipsis.
     */
    val animatedTitleContent: @Composable AnimatedContentScope.(label: String?) -> Unit =
        { s: String? ->
            if (s != null) {
                Text(text = s, overflow = TextOverflow.Ellipsis, maxLines = 1)
            } else {
                // Blank text sized like a title, shown as a loading placeholder
                Text(text = " ".repeat(30), modifier = Modifier.shimmerPlaceholder(true))
            }
        }

    val iconContent: @Composable () -> Unit = { Text(stringResource(ResourceIds2E.insightTitle)) }
    /**
     * Empty lambdas fill required slots without drawing anything.
     */
    val emptyContent: @Composable () -> Unit =
        {}
    val emptySecondContent: @Composable () -> Unit =
        {}
    val labelIconContent: @Composable () -> Unit = { Text(stringResource(
        ResourceIds2E.insightLabel)) }
    val placeholderContent: @Composable () -> Unit =
        {}
}
