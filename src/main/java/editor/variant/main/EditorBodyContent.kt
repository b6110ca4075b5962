/*
 * Draws a compact text button inside the app bar's column that opens the level-delete confirmation
 * route for the Sub tab. The button sits in an AnimatedVisibility whose visibility is worked out
 * from the product form on every composition that is not skipped, so the button animates in or out
 * as the form's gift groups and mode change. The column scope, form and navigation controller are
 * captured at construction and read each time the composable runs.
 */
package editor.variant.main

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavController
import app.product.form.ProductPageTab
import app.product.form2.ProductForm
import app.route2.ProductRoute
import app.ui.component.ButtonStyle
import app.ui.component.TextButton

class EditorBodyContent(
    private val appBarScope: ColumnScope,
    private val form: ProductForm,
    private val navController: NavController,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // When the composer is in a skipping pass and the change bits show no new input, the whole
        // body is skipped and the earlier output is kept. This test runs before tracing starts, so
        // a skipped call never opens a trace.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                1160857863,
                changed,
                -1,
                "com.linecorp.renvizo.feature.product.presentation.screen.editor.variant.main.MainProductVariantEditorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainEditorScreen.kt:336)",
            )
        }

        // The button is visible only when both conditions hold: at least one gift group exists and
        // the form is in Create mode. For example, Create mode with an empty gift group list hides
        // the button, and any other mode hides it whatever the groups contain.
        appBarScope.AnimatedVisibility(
            visible = !form.giftGroupForm.giftGroups.isEmpty() && form.mode == ProductForm.FormMode.Create,
            modifier = null,
            enter = null,
            exit = null,
            label = null,
            content = rememberComposableLambda(
                -1365558481,
                true,
                { scope: AnimatedVisibilityScope, composer1: Composer, changed1: Int ->
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1365558481,
                            changed1,
                            -1,
                            "com.linecorp.renvizo.feature.product.presentation.screen.editor.variant.main.MainProductVariantEditorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainEditorScreen.kt:337)",
                        )
                    }

                    // The navigate call sits inside the click lambda, so the route is built and
                    // the navigation happens only when the user taps, never during composition.
                    composer1.call { TextButton(
                        enabled = true,
                        colors = null,
                        isOutlineStyle = null,
                        size = ButtonStyle.Compact,
                        iconComposable = null,
                        labelComposable = ComposableSingletons.labelButtonLambda,
                        onClick = {
                            navController.navigate(
                                ProductRoute.VariantsRoute.ConfirmLevelDeleteRoute(ProductPageTab.Sub).route,
                            )
                        },
                        modifier = null,
                        isShowingProgressBar = false,
                        composer = composer1,
                        changed = 100859904,
                        changed1 = 222,
                    ) }

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                },
                composer,
                54,
            ),
            composer = composer,
            changed = 1572864,
            changed1 = 30,
        )

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
