/*
 * Renders a Result as animated content. Loaded data, including an error that still carries data,
 * passes through the selector into animated numeric text. An error without data shows the error
 * slot, and loading shows the loading slot.
 */
package dashboard.compose.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import animation.AnimatedNumericContent
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull

@Composable
fun <T, C : Comparable<C>, X : C> AnimatedSummaryText(
    result: Result<T>,
    selector: (Result<T>) -> X,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    loading: @Composable () -> Unit = {
        CircularProgressIndicator()
    },
    error: @Composable (Result.Error<T>) -> Unit = { ErrorContent() },
    text: @Composable (X) -> Unit
) {
    // The content key changes only when data appears or disappears, so moving between Success and
    // an Error that carries data keeps the same content and only the number animates.
    updateTransition(result, label = "Result transition").AnimatedContent(
        modifier = modifier,
        contentAlignment = alignment,
        contentKey = { it.dataOrNull != null }
    ) { rs ->
        if (rs is Result.Error && rs.data != null || rs is Result.Success) {
            AnimatedNumericContent(selector(rs), contentAlignment = alignment) {
                text(it)
            }
        } else if (rs is Result.Error) {
            error(rs as Result.Error<T>)
        } else if (rs is Result.Loading) {
            loading()
        }
    }
}
