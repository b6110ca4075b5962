/*
 * Shows the productPickerText string in a ButtonRowScope content slot. invoke forwards all three
 * arguments to renderPickerTitle with the scope as receiver. ProductFormComposables registers the
 * shared instance as lambda2.
 */
package app.welmetia.editor

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import app.ui.component.ButtonRowScope
import app.res.StringResources
import kotlin.jvm.internal.Lambda

/**
 * Composable lambda — `ButtonRowScope.renderPickerTitle()` body (ProductFormScreen.kt:169).
 */
internal class ProductPickerTitleLambda : Lambda<Unit>(3), Function3<ButtonRowScope, Composer, Int, Unit> {
    override fun invoke(p1: ButtonRowScope, p2: Composer, p3: Int) {
        p1.renderPickerTitle(p2, p3)
    }

    /**
     * ButtonRowScope is not read here. The test looks at bits 0, 4 and 6 of p3 together, and
     * rendering stops at skipToGroupEnd only when they read 0, 1, 0 and the composer is skipping.
     * For example, p3 = 0x30 still skips, because bit 5 is masked out (0x30 and 0x51 = 0x10).
     */
    internal fun ButtonRowScope.renderPickerTitle(p2: Composer, p3: Int) {
        // Skip when the arguments are unchanged and the composer allows skipping.
        if ((p3 and 0b0101_0001) == 0b1_0000 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1213433685,
                    p3,
                    -1,
                    "com.example.renvizo.feature.welmetia.presentation.screen.editor.ComposableSingletons${'$'}ProductFormScreenKt.lambda-2.<anonymous> (ProductFormScreen.kt:169)",
                )
            }
            p2.call { Text(stringResource(StringResources.productPickerText)) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    companion object {
        /** Single shared instance. */
        val instance: ProductPickerTitleLambda = ProductPickerTitleLambda()
    }
}
