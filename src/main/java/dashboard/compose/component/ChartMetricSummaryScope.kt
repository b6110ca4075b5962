package dashboard.compose.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import java.math.BigDecimal

/** The scopes under the names that the reports' summary slots take them by. */
typealias ChartMetricSummary = ChartMetricSummaryScope
typealias ChartMetricSummarySurface = ChartMetricSummarySurfaceScope

/** The receiver of a chart metric summary's title, value and extra slots. */
object ChartMetricSummaryScope {
    /** The metric's name; a tap, while [isEnabled], calls [onClick] (the reports open the metric's details). */
    @Composable
    fun Title(title: String, onClick: () -> Unit, near: Modifier? = null, isEnabled: Boolean = true) =
        Text(title, (near ?: Modifier).clickable(enabled = isEnabled, onClick = onClick))

    /** [Title] in the decompiled form that hands the composer over. */
    @JvmName("TitleCallForm")
    fun Title(title: String, onClick: () -> Unit, near: Modifier?, isEnabled: Boolean, composer: Composer, changed: Int, defaults: Int) =
        composer.call { Title(title, onClick, near, isEnabled) }

    /** [Title], off while the metric loads. */
    @Composable
    fun Title(title: String, onClick: () -> Unit, isLoading: Boolean) = Title(title, onClick, null, !isLoading)

    @Composable
    fun Title(title: String, isEnabled: Boolean, action: () -> Unit) = Title(title, action, null, isEnabled)

    @Composable
    fun Title(text: String, onClick: () -> Unit, loading: Boolean, modifier: Modifier = Modifier) = Title(text, onClick, modifier, !loading)
}

/** The receiver of a chart metric summary surface's content: the value that animates to each new figure. */
object ChartMetricSummarySurfaceScope {
    @Composable
    fun <T> AnimatedNumericContent(targetState: T, content: @Composable AnimatedContentScope.(T) -> Unit) =
        AnimatedContent(targetState = targetState, label = "Metric value", content = content)

    @Composable
    fun AnimatedNumericContent(value: BigDecimal, pattern: @Composable AnimatedContentScope.(BigDecimal) -> Unit) =
        AnimatedNumericContent(targetState = value, content = pattern)

    /** [AnimatedNumericContent] in the decompiled form: the content takes the composer too. */
    @JvmName("AnimatedNumericContentCallForm")
    fun <T> AnimatedNumericContent(metric: T, content: Function4<AnimatedContentScope, T, Composer, Int, Any?>, composer: Composer, changed: Int) =
        composer.call { AnimatedNumericContent(targetState = metric) { content(this, it, currentComposer, 0) } }

    @Composable
    fun <T> ChartMetricSummaryAnimatedValue(value: T, content: @Composable AnimatedContentScope.(T) -> Unit) =
        AnimatedNumericContent(targetState = value, content = content)
}
