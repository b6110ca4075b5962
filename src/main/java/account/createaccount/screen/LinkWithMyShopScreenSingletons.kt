/*
 * Holds six composable lambdas for one screen, each a mutable property of this object wrapped by
 * ComposableLambdas.composableLambda under its own integer key. Every lambda runs the same way: it
 * tests the changed bits and composer.skipping to decide whether to skip, opens a trace section if
 * tracing is active, emits its content, then closes the section. bodyComposable draws MyShopAppBar
 * and hands it appBarComposable. The other lambdas each emit an image or a resolved text string,
 * and none of them share state.
 */
package account.createaccount.screen

import androidx.compose.foundation.layout.j0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.compose.internal.ComposableLambdas
import app.resources2.AccountStrings
import app.resources2.StyleIds
import app.ui.component.ButtonRowScope
import app.ui.component.MyShopAppBar
import app.ui.component.ToolbarTextStyles
import app.ui.layout.Image
import app.ui.res.ResourceResolver
import app.ui.res.painterResource
import app.ui.scope.AppBarScope
import app.ui.scope.PlaceholderScope
import app.ui.text.Text

internal object LinkWithMyShopScreenSingletons {
    /**
     * Content that bodyComposable hands to MyShopAppBar. It emits no UI of its own, only the
     * optional trace section.
     */
    var appBarComposable: AppBarScope.(Composer, Int) -> Unit =
            ComposableLambdas.composableLambda(-1157054324, false) { _: AppBarScope, composer: Composer, changed: Int ->
                if ((changed and 0x51) != 0x10 || !composer.skipping) {
                    // Start and end are each guarded by isTraceInProgress, so nothing is recorded
                    // while tracing is off. The first argument is the same key that was given to
                    // composableLambda.
                    if (isTraceInProgress()) {
                        traceEventStart(-1157054324, changed, -1,
                                "com.linecorp.renvizo.account.createaccount.presentation.screen.ComposableSingletons\$LinkWithMyShopScreenKt.lambda-1.<anonymous> (LinkWithMyShopScreen.kt:49)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // On the skip path the composer jumps past this group, and the content emitted
                    // earlier is kept without running the body again.
                    composer.skipToGroupEnd()
                }
            } as AppBarScope.(Composer, Int) -> Unit

    /**
     * Renders MyShopAppBar. It is the only lambda in this object that reads another of its
     * properties.
     */
    var bodyComposable: (Composer, Int) -> Unit =
            ComposableLambdas.composableLambda(-199519461, false) { composer: Composer, changed: Int ->
                if ((changed and 0xB) != 2 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(-199519461, changed, -1,
                                "com.linecorp.renvizo.account.createaccount.presentation.screen.ComposableSingletons\$LinkWithMyShopScreenKt.lambda-2.<anonymous> (LinkWithMyShopScreen.kt:48)")
                    }
                    // appBarComposable is read when this body runs, not when the lambda is built,
                    // so reassigning that var changes what later compositions pass. The other
                    // arguments are null, zero or false, followed by the integers 3078 and 118.
                    composer.call { MyShopAppBar(
                            appBarComposable,
                            null, 0.0f, false, null, null, null,
                            composer,
                            3078, 118
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            } as (Composer, Int) -> Unit

    /**
     * Image content for a PlaceholderScope slot. The placeholderScope receiver is never read
     * inside the body.
     */
    var placeholderComposable: PlaceholderScope.(Composer, Int) -> Unit =
            ComposableLambdas.composableLambda(109899588, false) { placeholderScope: PlaceholderScope, composer: Composer, changed: Int ->
                if ((changed and 0x51) != 0x10 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(109899588, changed, -1,
                                "com.linecorp.renvizo.account.createaccount.presentation.screen.ComposableSingletons\$LinkWithMyShopScreenKt.lambda-3.<anonymous> (LinkWithMyShopScreen.kt:60)")
                    }
                    // Draws AccountStrings.icon through painterResource, with a modifier built by
                    // j0_2.t from Modifier and ToolbarTextStyles.fieldMinHeight.
                    Image(
                            painterResource(AccountStrings.icon, composer, 0),
                            null,
                            j0_2.t(Modifier, ToolbarTextStyles.fieldMinHeight),
                            null, null, 0.0f, null,
                            composer,
                            56, 120
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            } as PlaceholderScope.(Composer, Int) -> Unit

    /**
     * The string is resolved from StyleIds.linkWithMyShopFirstText on every run that is not
     * skipped. All other Text arguments are null, zero or false.
     */
    var firstTextComposable: (Composer, Int) -> Unit =
            ComposableLambdas.composableLambda(270318554, false) { composer: Composer, changed: Int ->
                if ((changed and 0xB) != 2 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(270318554, changed, -1,
                                "com.linecorp.renvizo.account.createaccount.presentation.screen.ComposableSingletons\$LinkWithMyShopScreenKt.lambda-4.<anonymous> (LinkWithMyShopScreen.kt:67)")
                    }
                    Text(
                            ResourceResolver.resolve(StyleIds.linkWithMyShopFirstText, composer, 0),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer,
                            0, 0, 0x1FFFE
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            } as (Composer, Int) -> Unit

    /**
     * Same shape as firstTextComposable, except that the string comes from
     * StyleIds.linkWithMyShopSecondText.
     */
    var secondTextComposable: (Composer, Int) -> Unit =
            ComposableLambdas.composableLambda(863807225, false) { composer: Composer, changed: Int ->
                if ((changed and 0xB) != 2 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(863807225, changed, -1,
                                "com.linecorp.renvizo.account.createaccount.presentation.screen.ComposableSingletons\$LinkWithMyShopScreenKt.lambda-5.<anonymous> (LinkWithMyShopScreen.kt:70)")
                    }
                    Text(
                            ResourceResolver.resolve(StyleIds.linkWithMyShopSecondText, composer, 0),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer,
                            0, 0, 0x1FFFE
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            } as (Composer, Int) -> Unit

    /**
     * Label content for a ButtonRowScope slot. The button receiver is never read, so the lambda
     * only emits the string resolved from StyleIds.linkWithMyShopButtonText.
     */
    var buttonComposable: ButtonRowScope.(Composer, Int) -> Unit =
            ComposableLambdas.composableLambda(-2137136462, false) { button: ButtonRowScope, composer: Composer, changed: Int ->
                if ((changed and 0x51) != 0x10 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(-2137136462, changed, -1,
                                "com.linecorp.renvizo.account.createaccount.presentation.screen.ComposableSingletons\$LinkWithMyShopScreenKt.lambda-6.<anonymous> (LinkWithMyShopScreen.kt:90)")
                    }
                    Text(
                            ResourceResolver.resolve(StyleIds.linkWithMyShopButtonText, composer, 0),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer,
                            0, 0, 0x1FFFE
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            } as ButtonRowScope.(Composer, Int) -> Unit
}
