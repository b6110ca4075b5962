/*
 * Chooses what the animated content slot shows for a promotion Result: an error placeholder for an
 * error with no data, otherwise a lazy list whose rows LazyColumnContent builds. The list receives
 * both the result for this slot and the State holder, plus the edit and pause flags, view model,
 * tracker and context. Its scrolling is off while the result is loading.
 */
package promotion.detail

import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.State
import androidx.compose.runtime.call
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.component.GenericErrorPlaceholder
import app.welmetia.viewmodel.PromotionDetailViewModel
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.isLoading
import androidx.navigation.NavBackStackEntry
import promotion.Promotion

/**
 * Composable lambda for rendering promotion content with AnimatedContent.
 */
@Suppress("LongParameterList")
private class AnimatedPromotionContent(
    private val navBackStackEntry: NavBackStackEntry,
    private val viewModel: PromotionDetailViewModel,
    private val promotionResult: State<Result<Promotion>>,
    private val canEdit: Boolean,
    private val canPause: Boolean,
    private val analyticsTracker: AnalyticsTracker,
    private val context: Context,
) : androidx.compose.animation.AnimatedContentScope.(Result<Promotion>, androidx.compose.runtime.Composer, Int) -> Unit {
    /**
     * result is the value the animated slot passes for this content and drives both the branch and
     * the list rows; promotionResult is only passed on as resultState.
     */
    override fun invoke(
        animatedContentScope: androidx.compose.animation.AnimatedContentScope,
        result: Result<Promotion>,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        // Every trace start is matched by a traceEventEnd, both on the early-return path and at
        // the normal end.
        if (androidx.compose.runtime.isTraceInProgress()) {
            androidx.compose.runtime.traceEventStart(
                -2132939999,
                changed,
                -1,
                "com.linecorp.renvizo.feature.welmetia.presentation.screen.detail.PromotionDetailScreen.<anonymous>.<anonymous>.<anonymous> (PromotionDetailScreen.kt:161)",
            )
        }


        // The group must be closed on both branches, which is why the error path ends it before
        // returning.
        composer.startReplaceableGroup(-431941484)
        // An error that still carries data falls through and is shown as a list like any other
        // result.
        if (result is Result.Error && result.data == null) {
            composer.call { GenericErrorPlaceholder(
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .verticalScroll(
                        state = rememberScrollState(),
                    ),
                content = rememberComposableLambda(-1554301326, true, ErrorPlaceholderContent(viewModel)),
            ) }
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
            composer.endReplaceableGroup()
            return
        }
        composer.endReplaceableGroup()

        // Scrolling is disabled while isLoading is true, which is also when LazyColumnContent
        // appends placeholder rows.
        composer.call { LazyColumn(
            content = LazyColumnContent(
                navBackStackEntry = navBackStackEntry,
                viewModel = viewModel,
                promotionResult = result,
                resultState = promotionResult,
                canEdit = canEdit,
                canPause = canPause,
                analyticsTracker = analyticsTracker,
                context = context,
            ),
            modifier = Modifier.fillMaxWidth(1.0f),
            contentPadding = PaddingValues(
                start = 0.dp,
                top = 8.dp,
                end = 0.dp,
                bottom = 24.dp,
            ),
            userScrollEnabled = !isLoading(result),
        ) }

        if (androidx.compose.runtime.isTraceInProgress()) {
            androidx.compose.runtime.traceEventEnd()
        }
    }
}
