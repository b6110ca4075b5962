package app.mypayment.component2

import androidx.compose.runtime.Composable
import app.compose.internal.composableLambdaInstance
import threadSearchDao.AnimatedVisibilityScope

/**
 * Holds the composable lambdas used by BottomSheet.kt.
 *
 * @property lambda1 Composable lambda at BottomSheet.kt:34 - label text of the first item
 * @property lambda2 Composable lambda at BottomSheet.kt:29 - icon of the first item
 * @property lambda3 Composable lambda at BottomSheet.kt:47 - label text of the second item
 * @property lambda4 Composable lambda at BottomSheet.kt:42 - icon of the second item
 * @property lambda5 Composable lambda at BottomSheet.kt:73 - icon shown inside AnimatedVisibility
 */

object BottomSheetComposables {
    /**
     * Built once when this object is first loaded and reused afterwards. The key 408330948 is the
     * same one BottomSheetFirstItemLabelLambda passes to traceEventStart, so a key changed here should be
     * changed there too.
     */
    val lambda1: @Composable () -> Unit = 
        composableLambdaInstance(408330948, false, BottomSheetFirstItemLabelLambda.instance) as @Composable () -> Unit

    /**
     * Key matches the traceEventStart call in BottomSheetFirstItemIconLambda.
     */
    val lambda2: @Composable () -> Unit = 
        composableLambdaInstance(1171001949, false, BottomSheetFirstItemIconLambda.instance) as @Composable () -> Unit

    /**
     * Key matches the traceEventStart call in BottomSheetSecondItemLabelLambda.
     */
    val lambda3: @Composable () -> Unit = 
        composableLambdaInstance(-1653167365, false, BottomSheetSecondItemLabelLambda.instance) as @Composable () -> Unit

    /**
     * Key matches the traceEventStart call in BottomSheetSecondItemIconLambda.
     */
    val lambda4: @Composable () -> Unit = 
        composableLambdaInstance(1129224276, false, BottomSheetSecondItemIconLambda.instance) as @Composable () -> Unit

    /**
     * Takes AnimatedVisibilityScope as receiver, so it can only be passed where that scope is
     * supplied, unlike the four plain lambdas above.
     */
    val lambda5: @Composable AnimatedVisibilityScope.() -> Unit = 
        composableLambdaInstance(-42314458, false, BottomSheetSelectionIconLambda.instance) as @Composable AnimatedVisibilityScope.() -> Unit
}
