/*
 * Caches five composable lambdas for the applicable item picker: three button-row contents that
 * each show one localized label, and two that each draw the same 20 dp icon. Each public val
 * passes its matching nested object to ComposableLambdas.composableLambdaInstance with a fixed
 * integer key and false, then casts the result to the function type callers invoke. Every object's
 * invoke runs the same steps in order: skip when allowed, open a trace section if tracing is on,
 * emit its one widget, then close the trace section. The key given to composableLambdaInstance is
 * the same number that object passes to traceEventStart, so both must change together.
 */
package app.coupon.picker

import androidx.compose.foundation.layout.j0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.campaigns.IdRes
import app.campaigns.StringRes
import app.compose.internal.ComposableLambdas
import app.ui.component.ButtonRowScope
import resources.PainterResolver
import resources.ResourceResolver
import units.Dp
import widgets.Icon
import widgets.Text

/**
 * Cached composable lambda singletons used by the applicable item picker screen.
 */
object ApplicableItemPickerComposables {
    /**
     * The cast lets this value be passed wherever a (ButtonRowScope, Composer, Int) -> Unit is
     * expected. Key -764042878 here must match the key NavTextButtonLambda traces with.
     */
    val navTextButtonLambda = ComposableLambdas.composableLambdaInstance(
        -764042878,
        false,
        NavTextButtonLambda
    ) as Function3<ButtonRowScope, Composer, Int, Unit>
    val buttonLambda = ComposableLambdas.composableLambdaInstance(
        893825470,
        false,
        ButtonLambda
    ) as Function3<ButtonRowScope, Composer, Int, Unit>
    val textButtonLambda = ComposableLambdas.composableLambdaInstance(
        598872675,
        false,
        TextButtonLambda
    ) as Function3<ButtonRowScope, Composer, Int, Unit>
    /**
     * This is a two-argument type with no receiver scope, because IconLambda takes only composer
     * and changed.
     */
    val iconLambda = ComposableLambdas.composableLambdaInstance(
        -219170529,
        false,
        IconLambda
    ) as Function2<Composer, Int, Unit>
    /**
     * SecondIconLambda draws the same painter at the same Dp.of(20) as IconLambda. Only its key,
     * 473810458, tells the two apart.
     */
    val secondIconLambda = ComposableLambdas.composableLambdaInstance(
        473810458,
        false,
        SecondIconLambda
    ) as Function2<Composer, Int, Unit>

    /**
     * Shows the navigation text button label. The scope parameter is never read.
     */
    object NavTextButtonLambda : (ButtonRowScope, Composer, Int) -> Unit {
        override fun invoke(scope: ButtonRowScope, composer: Composer, changed: Int) {
            // Kotlin's infix and binds tighter than ==, so this tests (changed and 0x51) == 16.
            // For example, changed = 16 gives 16 and may skip if composer.skipping is true.
            // changed = 17 gives 17, so the label is emitted again.
            if (changed and 0x51 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Start and end are guarded by the same isTraceInProgress check, so a section
                // opened here is always closed below. No trace work happens when tracing is off.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -764042878,
                        changed,
                        -1,
                        "com.linecorp.renvizo.feature.coupon.presentation.screen.editor.applicable.ComposableSingletons\$ApplicableItemPickerScreenKt.lambda-1.<anonymous> (ApplicableItemPickerScreen.kt:122)"
                    )
                }
                // Only the text comes from ResourceResolver.string(StringRes.navTextButtonLabel,
                // ...). Every other styling argument is left null or 0.
                Text(
                    ResourceResolver.string(StringRes.navTextButtonLabel, composer, 0),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    object ButtonLambda : (ButtonRowScope, Composer, Int) -> Unit {
        override fun invoke(scope: ButtonRowScope, composer: Composer, changed: Int) {
            if (changed and 0x51 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        893825470,
                        changed,
                        -1,
                        "com.linecorp.renvizo.feature.coupon.presentation.screen.editor.applicable.ComposableSingletons\$ApplicableItemPickerScreenKt.lambda-2.<anonymous> (ApplicableItemPickerScreen.kt:171)"
                    )
                }
                // Same pattern as NavTextButtonLambda, but the label is StringRes.buttonLabel.
                Text(
                    ResourceResolver.string(StringRes.buttonLabel, composer, 0),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    object TextButtonLambda : (ButtonRowScope, Composer, Int) -> Unit {
        override fun invoke(scope: ButtonRowScope, composer: Composer, changed: Int) {
            if (changed and 0x51 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        598872675,
                        changed,
                        -1,
                        "com.linecorp.renvizo.feature.coupon.presentation.screen.editor.applicable.ComposableSingletons\$ApplicableItemPickerScreenKt.lambda-3.<anonymous> (ApplicableItemPickerScreen.kt:202)"
                    )
                }
                // Same pattern again, with StringRes.textButtonLabel as the label.
                Text(
                    ResourceResolver.string(StringRes.textButtonLabel, composer, 0),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    object IconLambda : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            // This form has no scope argument, so it uses a different mask. For example, changed =
            // 2 gives 2 and 0xB = 2, so it may skip. changed = 3 gives 3, so the icon is emitted.
            if (changed and 0xB == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -219170529,
                        changed,
                        -1,
                        "com.linecorp.renvizo.feature.coupon.presentation.screen.editor.applicable.ComposableSingletons\$ApplicableItemPickerScreenKt.lambda-4.<anonymous> (ApplicableItemPickerScreen.kt:340)"
                    )
                }
                // The painter comes from IdRes.icon, the second argument is null, and the modifier
                // is j0_2.t applied to Modifier with Dp.of(20).
                Icon(
                    PainterResolver.painter(IdRes.icon, composer, 0),
                    null,
                    j0_2.t(
                        Modifier,
                        Dp.of(20)
                    ),
                    0L,
                    composer,
                    440,
                    8
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    object SecondIconLambda : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            if (changed and 0xB == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        473810458,
                        changed,
                        -1,
                        "com.linecorp.renvizo.feature.coupon.presentation.screen.editor.applicable.ComposableSingletons\$ApplicableItemPickerScreenKt.lambda-5.<anonymous> (ApplicableItemPickerScreen.kt:366)"
                    )
                }
                // Identical call to IconLambda's, so changing the icon or its 20 dp value means
                // editing both objects.
                Icon(
                    PainterResolver.painter(IdRes.icon, composer, 0),
                    null,
                    j0_2.t(
                        Modifier,
                        Dp.of(20)
                    ),
                    0L,
                    composer,
                    440,
                    8
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }
}
