/*
 * Holds two composable lambdas for the product preorder bulk-edit screen: an app bar title and a
 * label inside a button row. Each reads the Android Context from LocalContext and looks up a
 * string resource id by name. It stores that id as a remembered value inside a replaceable group,
 * so the lookup runs only when the slot is still empty. It then renders the resolved string with
 * Text. The file-level opt-in lets the bodies call Composer APIs directly.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package preorder.presentation

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.LocalContext
import app.common2.ResourceUtils
import app.compose.internal.ComposableLambdas
import app.ui.component.ButtonRowScope
import appbar.AppBarScope
import s0.Text
import resources.ResourceResolver

object ProductPreorderBulkEditSingletons {

    /**
     * App bar title. It uses the same skip test as the button-row lambdas: the body is skipped
     * only when (i and 81) equals 16 and the composer is skipping.
     */
    @JvmField
    var lambda1: Function3<AppBarScope, Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(1428348836, false) { appBarScope: AppBarScope, composer: Composer, i: Int ->
        if ((i and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(1428348836, i, -1, "com.linecorp.renvizo.feature.preorder.presentation.ComposableSingletons${'$'}ProductPreorderBulkEditScreenKt.lambda-1.<anonymous> (ProductPreorderBulkEditScreen.kt:54)")
            }
            // consume reads the current LocalContext value and ties this body to it.
            val context = composer.consume(LocalContext)
            // The replaceable group brackets the remembered slot; endReplaceableGroup below must
            // pair with this start, or later slot reads would be misaligned.
            composer.startReplaceableGroup(-248707496)
            // The resource id is looked up by name once and remembered.
            var it = composer.rememberedValue()
            // Composer.Empty means no value has been stored yet; on later runs the stored id is
            // reused without another lookup.
            if (it == Composer.Empty) {
                val resourceId = ResourceUtils.getResourceId(context, "string", "product_listing_action_preorder_change_option")
                composer.updateRememberedValue(resourceId)
                it = resourceId
            }
            // The remembered value comes back untyped, so it is cast to Number before being
            // converted to an Int id.
            val intValue = (it as Number).toInt()
            composer.endReplaceableGroup()
            Text(ResourceResolver.stringResource(intValue, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function3<AppBarScope, Composer, Int, Unit>

    /**
     * Label inside the button row, built with the same remember-then-render pattern as the app bar
     * title.
     */
    @JvmField
    var lambda2: Function3<ButtonRowScope, Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(1188540054, false) { buttonRowScope: ButtonRowScope, composer: Composer, i: Int ->
        if ((i and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(1188540054, i, -1, "com.linecorp.renvizo.feature.preorder.presentation.ComposableSingletons${'$'}ProductPreorderBulkEditScreenKt.lambda-2.<anonymous> (ProductPreorderBulkEditScreen.kt:80)")
            }
            val context: Context = composer.consume(LocalContext)
            composer.startReplaceableGroup(-754265119)
            var it = composer.rememberedValue()
            if (it == Composer.Empty) {
                // Resources.getIdentifier searches the app's own package and returns 0 when no
                // string with that name exists; that 0 is what would then be remembered.
                val identifier = context.resources.getIdentifier("product_listing_bulkedit_cta_change_products", "string", context.packageName)
                composer.updateRememberedValue(identifier)
                it = identifier
            }
            val intValue = (it as Number).toInt()
            composer.endReplaceableGroup()
            Text(ResourceResolver.stringResource(intValue, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function3<ButtonRowScope, Composer, Int, Unit>

    /**
     * The getters return the current field values, so they reflect any reassignment.
     */
    fun getLambda1(): Function3<AppBarScope, Composer, Int, Unit> = lambda1

    fun getLambda2(): Function3<ButtonRowScope, Composer, Int, Unit> = lambda2
}
