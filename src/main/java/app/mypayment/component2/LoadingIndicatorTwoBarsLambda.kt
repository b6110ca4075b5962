/*
 * Renders a padded column of two shimmer bars, as the body that
 * LoadingIndicatorComposables.lambda1 wraps. The column uses horizontal sectionPadding, 4dp
 * vertical spacing and start alignment. The skip check and the guarded trace events match the
 * other lambdas in this package.
 */
package app.mypayment.component2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
 * Body of the composable lambda at LoadingIndicator.kt:61, showing two
 * shimmer placeholder bars of growing width.
 */
class LoadingIndicatorTwoBarsLambda private constructor() : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
            if (isTraceInProgress()) {
                // The key 149458438 here and in LoadingIndicatorComposables.lambda1 name the same
                // group, so a change to one needs the same change to the other.
                traceEventStart(149458438, changed, -1, "com.example.app.feature.mypayment.presentation.form.component.ComposableSingletons\$LoadingIndicatorKt.lambda-1.<anonymous> (LoadingIndicator.kt:61)")
            }
            composer.call { Column(
                modifier = Modifier.padding(horizontal = sectionPadding),
                verticalArrangement = Arrangement.spacedBy(Dp(4f)),
                horizontalAlignment = Alignment.Start
            ) {
                // Each pass multiplies 125dp by i, so i = 1 gives a 125dp bar and i = 2 gives a
                // 250dp bar, both 22dp high with one 4dp gap between them. The widths are fixed dp
                // values, not fractions of the column.
                for (i in 1..2) {
                    Spacer(Modifier.width(Dp(125f) * i).height(Dp(22f)).shimmerPlaceholder(true))
                }
            } }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    companion object {
        val instance = LoadingIndicatorTwoBarsLambda()
    }
}
