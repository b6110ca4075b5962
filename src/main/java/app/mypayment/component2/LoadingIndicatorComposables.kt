package app.mypayment.component2

import androidx.compose.runtime.Composable
import app.compose.internal.composableLambdaInstance

/**
 * Holds the composable lambdas used by LoadingIndicator.kt.
 *
 * @property lambda1 Composable lambda at LoadingIndicator.kt:61 - column of two shimmer placeholder bars
 * @property lambda2 Composable lambda at LoadingIndicator.kt:76 - column with one shimmer placeholder bar
 * @property lambda3 Composable lambda at LoadingIndicator.kt:131 - text placeholder
 * @property lambda4 Composable lambda at LoadingIndicator.kt:155 - placeholder bar at 60% width
 * @property lambda5 Composable lambda at LoadingIndicator.kt:166 - full-width placeholder bar
 */

object LoadingIndicatorComposables {
    /**
     * Built once when this object is first loaded and reused afterwards. Each key is the same one
     * its body class passes to traceEventStart, so the two must be changed together.
     */
    val lambda1: @Composable () -> Unit = 
        composableLambdaInstance(149458438, false, LoadingIndicatorTwoBarsLambda.instance) as @Composable () -> Unit

    /**
     * Key matches the traceEventStart call in LoadingIndicatorOneBarLambda.
     */
    val lambda2: @Composable () -> Unit = 
        composableLambdaInstance(949032967, false, LoadingIndicatorOneBarLambda.instance) as @Composable () -> Unit

    /**
     * Key matches the traceEventStart call in LoadingIndicatorBlankTextLambda.
     */
    val lambda3: @Composable () -> Unit = 
        composableLambdaInstance(-1522028240, false, LoadingIndicatorBlankTextLambda.instance) as @Composable () -> Unit

    /**
     * Key matches the traceEventStart call in LoadingIndicatorPartialBarLambda.
     */
    val lambda4: @Composable () -> Unit = 
        composableLambdaInstance(684446595, false, LoadingIndicatorPartialBarLambda.instance) as @Composable () -> Unit

    /**
     * Key matches the traceEventStart call in LoadingIndicatorUploadAreaLambda.
     */
    val lambda5: @Composable () -> Unit = 
        composableLambdaInstance(-770171190, false, LoadingIndicatorUploadAreaLambda.instance) as @Composable () -> Unit
}
