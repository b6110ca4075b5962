/*
 * Builds framed dashboard cards that show a header (title, with an optional label and description)
 * above table content. The result-driven overload animates between a loading indicator and the
 * table according to the result's status. It hands the table lambda a ResultColumnScope built over
 * the result. The plain overload runs its table lambda against TableFrameScope with no status
 * handling. The third overload only renames parameters and forwards them to the result-driven one.
 */
package dashboard.compose.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.result.ResultStatus
import app.ui.SecondaryTextColor
import app.ui.TitleTextColor
import app.ui.component.LoadingIndicatorVisibility
import app.ui.frameStyle
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.state
import com.linecorp.renvizo.core.common.result.valueOrNull

@Composable
internal fun <T> TableFrame(
    result: Result<T>,
    title: @Composable () -> Unit,
    label: @Composable () -> Unit = {},
    modifier: Modifier = Modifier,
    description: @Composable () -> Unit = {},
    table: @Composable ResultColumnScope<T>.() -> Unit,
) {
    Surface(
        modifier = modifier.wrapContentHeight(),
    ) {
        Column(modifier = Modifier.frameStyle().fillMaxWidth().wrapContentHeight()) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                ProvideTextStyle(MaterialTheme.typography.f().copy(color = TitleTextColor), content = title)
                // The label's style sets weight but no color, so its SecondaryTextColor comes from
                // LocalContentColor instead.
                CompositionLocalProvider(LocalContentColor provides SecondaryTextColor) {
                    ProvideTextStyle(
                        MaterialTheme.typography.b().copy(fontWeight = FontWeight.c()),
                        content = label,
                    )
                }
                ProvideTextStyle(
                    MaterialTheme.typography.b().copy(color = SecondaryTextColor),
                    content = description,
                )
            }
            // The target is the status, not the result itself. A new result with the same status
            // re-renders in place without a transition. Statuses other than Loading, Error and
            // Success render nothing.
            AnimatedContent(
                targetState = result.status(),
                modifier = Modifier.wrapContentHeight(),
                transitionSpec = {
                    // A finished result that already holds a value is swapped in without animation.
                    if ((targetState != ResultStatus.Error && targetState != ResultStatus.Success) ||
                        result.valueOrNull() == null
                    ) {
                        (fadeIn(tween(220, 90)) + scaleIn(tween(220, 90), initialScale = 0.92f)) togetherWith
                            // The incoming content waits 90ms, the same time the outgoing content
                            // takes to fade out, so the two do not visibly overlap.
                            fadeOut(tween(90))
                    } else {
                        // For example, going from Loading to Success with a non-null value hits
                        // this branch. Going to Error while valueOrNull() is null takes the
                        // fade-and-scale path above.
                        EnterTransition.None togetherWith ExitTransition.None
                    }
                },
                label = "Table content"
            ) { state ->
                when (state) {
                    // The fixed 450dp height keeps the card at a stable size while data loads.
                    ResultStatus.Loading -> {
                        Box(
                            modifier = Modifier.fillMaxWidth().height(450.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            LoadingIndicatorVisibility()
                        }
                    }

                    // Error and Success share one branch, so the table lambda must handle both
                    // cases itself through the scope's result.
                    ResultStatus.Error,
                    ResultStatus.Success -> {
                        Column {
                            // The scope is keyed on the result, so the same result reuses it
                            // across recompositions and a new result object rebuilds it. `this` is
                            // the enclosing Column's scope.
                            val scope = remember(result) { ResultColumnScope(this, result) }
                            scope.table()
                        }
                    }

                    else -> {}
                }
            }
            Spacer(Modifier.height(8.dp))
        }
    }
}

/**
 * This variant has no label slot and no result, so its table is shown immediately with no loading
 * state or animation.
 */
@Composable
internal fun TableFrame(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    description: @Composable () -> Unit = {},
    table: @Composable TableFrameScope.() -> Unit,
) {
    Surface(
        modifier = modifier.wrapContentHeight(),
    ) {
        Column(modifier = Modifier.frameStyle().fillMaxWidth().wrapContentHeight()) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                ProvideTextStyle(MaterialTheme.typography.f().copy(color = TitleTextColor), content = title)
                ProvideTextStyle(
                    MaterialTheme.typography.b().copy(color = SecondaryTextColor),
                    content = description,
                )
            }
            Box(modifier = Modifier.wrapContentHeight()) {
                // The lambda is invoked with TableFrameScope itself as receiver, giving every
                // caller the same scope.
                TableFrameScope.table()
            }
            Spacer(Modifier.height(8.dp))
        }
    }
}

/** The result's table frame under the names that the daily top payment methods pass. */
@Composable
internal fun <T> TableFrame(resultState: Result<T>, tableTitle: @Composable () -> Unit, table: @Composable ResultColumnScope<T>.() -> Unit) =
    TableFrame(result = resultState, title = tableTitle, table = table)
