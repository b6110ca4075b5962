/*
 * Draws the icon from DrawableIds.selectionIcon, tinted with AppColors.selectionIconTint, as the
 * content that BottomSheetComposables.lambda5 runs inside an AnimatedVisibility scope. An arity of
 * 3 covers the scope receiver plus the Composer and changed parameters.
 */
package app.mypayment.component2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.mypayment.di.DrawableIds
import app.ui.AppColors
import material.Icon
import resources.painterResource
import threadSearchDao.AnimatedVisibilityScope
import kotlin.jvm.internal.Lambda

/**
 * Body of the composable lambda at BottomSheet.kt:73, showing a tinted icon
 * inside an AnimatedVisibility.
 */
class BottomSheetSelectionIconLambda private constructor() : Lambda<Unit>(3), Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override operator fun invoke(
        `$this$AnimatedVisibility`: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        // Unlike the other lambdas here, there is no changed mask and no skipToGroupEnd, so every
        // invoke emits the icon, and the scope receiver is never read. The trace key -42314458 is
        // the same one BottomSheetComposables.lambda5 registers.
        if (isTraceInProgress()) {
            traceEventStart(-42314458, changed, -1, "com.example.app.feature.mypayment.presentation.form.component.ComposableSingletons\$BottomSheetKt.lambda-5.<anonymous> (BottomSheet.kt:73)")
        }
        composer.call { Icon(painterResource(DrawableIds.selectionIcon), null, tint = AppColors.selectionIconTint) }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    companion object {
        val instance = BottomSheetSelectionIconLambda()
    }
}
