/*
 * Shows the productFormTitle string as app-bar content for the product form. invoke moves the
 * AppBarScope argument into receiver position, and the extension does the skip test, tracing and
 * Text. ProductFormComposables registers the shared instance as lambda1, with the key that
 * traceEventStart also receives.
 */
package app.welmetia.editor

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import app.appbar.AppBarScope
import app.res.StringResources
import kotlin.jvm.internal.Lambda

/**
 * Composable lambda — `AppBarScope.renderAppBarTitle()` body (ProductFormScreen.kt:152).
 */
internal class ProductFormTitleLambda : Lambda<Unit>(3), Function3<AppBarScope, Composer, Int, Unit> {
    override fun invoke(p1: AppBarScope, p2: Composer, p3: Int) {
        p1.renderAppBarTitle(p2, p3)
    }

    /**
     * The receiver is not read. The mask 0b0101_0001 keeps bits 0, 4 and 6 of p3. With p3 =
     * 0b0001_0000 the test passes, and a skipping composer skips. With p3 = 0b0001_0001 or
     * 0b0101_0000 the title is drawn.
     */
    internal fun AppBarScope.renderAppBarTitle(p2: Composer, p3: Int) {
        // Skip when the arguments are unchanged and the composer allows skipping.
        if ((p3 and 0b0101_0001) == 0b1_0000 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -590828080,
                    p3,
                    -1,
                    "com.example.renvizo.feature.welmetia.presentation.screen.editor.ComposableSingletons${'$'}ProductFormScreenKt.lambda-1.<anonymous> (ProductFormScreen.kt:152)",
                )
            }
            p2.call { Text(stringResource(StringResources.productFormTitle)) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    companion object {
        /** Single shared instance. */
        val instance: ProductFormTitleLambda = ProductFormTitleLambda()
    }
}
