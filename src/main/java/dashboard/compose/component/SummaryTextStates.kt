package dashboard.compose.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A summary figure's loading state: the kit's progress indicator. */
@Composable
fun CircularProgressIndicator() = app.ui.component.CircularProgressIndicator()

/** A summary figure that failed to load: a dash in its place. */
@Composable
fun ErrorContent() = Text("-")

/** [AnimatedSummaryText] of this result, in the form that the product insight's summary values call it. */
@Composable
fun <T, C : Comparable<C>, X : C> com.linecorp.renvizo.core.common.result.Result<T>.showAnimatedSummaryText(
    dataMap: (com.linecorp.renvizo.core.common.result.Result<T>) -> X,
    render: @Composable (X) -> Unit,
) = AnimatedSummaryText(this, dataMap, text = render)

/** [AnimatedSummaryText] in the form that the monthly sales' amount cards call it (the result, its figure, the text). */
@JvmName("showAnimatedSummaryTextOf")
@Composable
fun <T, C : Comparable<C>, X : C> showAnimatedSummaryText(
    result: com.linecorp.renvizo.core.common.result.Result<T>,
    selector: (com.linecorp.renvizo.core.common.result.Result<T>) -> X,
    text: @Composable (X) -> Unit,
) = AnimatedSummaryText(result, selector, text = text)
