/*
 * Composable app bar content that shows a check box, marked when the last submit result is
 * ResultStatus.Success. The box's content is a remembered composable lambda that wraps
 * AnimatedSubmitContent. The flag handling first records whether the scope changed, then decides
 * whether the whole body can be skipped.
 */
package product.editor.form

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.product.form2.ProductForm
import app.product.viewmodel.ProductEditorViewModel
import app.result.ResultStatus
import layout.AppBarScope
import threadSearchDao.CheckBoxComposable

internal class ProductEditorAppBarContent(
    private val submitResult: ResultStatus?,
    private val form: ProductForm,
    private val context: Context,
    private val viewModel: ProductEditorViewModel,
) : Function3<AppBarScope, Composer, Int, Unit> {

    override fun invoke(
        scope: AppBarScope,
        composer: Composer,
        changed: Int,
    ) {
        var changed = changed
        if (changed and 0x0e == 0) {
            changed = changed or if (composer.changed(scope)) 0x04 else 0x02
        }
        // For example, a caller passing 0x10 with an unchanged scope gives 0x12, which matches, so
        // the body may skip. With a changed scope it gives 0x14, which masks to 0x10, so the body
        // runs.
        if (changed and 0x5b == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -0x17c1cd33,
                    changed,
                    -0x1,
                    "com.linecorp.renvizo.feature.product.presentation.screen.editor.main.ProductEditorFormScreen.<anonymous>.<anonymous> (ProductEditorFormScreen.kt:204)",
                )
            }
            // A null submitResult leaves the box unchecked. Only the scope bits of changed are
            // forwarded, combined with 0x180000.
            CheckBoxComposable.checkBox(
                scope,
                submitResult == ResultStatus.Success,
                null,
                null,
                null,
                null,
                rememberComposableLambda(
                    0x1c5c25a5,
                    true,
                    AnimatedSubmitContent(form, context, viewModel),
                    composer,
                    0x36,
                ),
                composer,
                changed and 0x0e or 0x180000,
                0x1e,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
