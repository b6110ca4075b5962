/*
 * Renders a padded column that holds one shimmer bar, as the body that
 * LoadingIndicatorComposables.lambda2 wraps. The composer and changed flags decide between
 * emitting the column and skipping the group. Trace events are written around the body only while
 * a trace is running.
 */
package app.mypayment.component2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.ui.shimmerPlaceholder
import ui.Alignment
import ui.form.sectionPadding
import unit.Dp
import kotlin.jvm.internal.Lambda

/**
 * Body of the composable lambda at LoadingIndicator.kt:76, showing one
 * shimmer placeholder bar.
 */
class LoadingIndicatorOneBarLambda private constructor() : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // With changed = 2 and a skipping composer, the column is skipped. Any changed value whose
        // mask with 0b1011 is not 2 redraws it.
        if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(949032967, changed, -1, "com.example.app.feature.mypayment.presentation.form.component.ComposableSingletons\$LoadingIndicatorKt.lambda-2.<anonymous> (LoadingIndicator.kt:76)")
            }
            // Same layout as LoadingIndicatorTwoBarsLambda: 4dp spacing, aligned to the start edge, with
            // sectionPadding on both sides.
            composer.call { Column(
                modifier = Modifier.padding(horizontal = sectionPadding),
                verticalArrangement = Arrangement.spacedBy(Dp(4f)),
                horizontalAlignment = Alignment.Start
            ) {
                // The width fraction works out to 0 * 0.25 + 0.5 = 0.5, so the bar spans half the
                // column width and is 12dp high. With only one child, the 4dp spacing adds no gap.
                Spacer(Modifier.fillMaxWidth(0 * 0.25f + 0.5f).height(Dp(12f)).shimmerPlaceholder(true))
            } }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    companion object {
        val instance = LoadingIndicatorOneBarLambda()
    }
}
