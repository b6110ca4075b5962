/*
 * Holds eight prebuilt composable function objects for the filter screen. Each one fetches one
 * string from StringRes through i_2.c and passes it, with the composer, to z3_2.b. Each public
 * field is produced once, when the object is first initialized, by passing a numeric key, false
 * and the matching LambdaN object to c_2.c and casting the result to a function type. Every
 * LambdaN first checks its changed flags and composer.skipping to decide whether to skip to the
 * group end. Otherwise it wraps its work in a trace section keyed with the same number as its
 * field.
 */
package app.coupon.listing

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.campaigns.StringRes
import app.ui.component.ButtonRowScope
import androidx.compose.foundation.layout.ColumnScope
import java.util.Locale
import app.compose.internal.c_2
import s0.z3_2
import s2.i_2

// Composable lambdas of the filter screen, created once and shared between recompositions.
internal object ComposableSingletons {
    /**
     * Built once, during initialization of ComposableSingletons, from a fixed key, false and the
     * Lambda1 object. The same key is passed to traceEventStart inside Lambda1, so the two numbers
     * must change together. If c_2.c returns something that is not a function of this shape, the
     * cast throws ClassCastException and initialization of the whole object fails.
     */
    val lambda1 = c_2.c(
        -1218229960,
        false,
        Lambda1,
    ) as (Composer, Int) -> Unit

    val lambda2 = c_2.c(
        -1979614568,
        false,
        Lambda2,
    ) as (Composer, Int) -> Unit

    val lambda3 = c_2.c(
        -1635510207,
        false,
        Lambda3,
    ) as (Composer, Int) -> Unit

    val lambda4 = c_2.c(
        1196322098,
        false,
        Lambda4,
    ) as (Composer, Int) -> Unit

    val lambda5 = c_2.c(
        -1983877873,
        false,
        Lambda5,
    ) as (Composer, Int) -> Unit

    /**
     * Unlike lambda1 to lambda5, this field is cast to a three-argument type whose first parameter
     * is a ColumnScope, matching Lambda6.invoke.
     */
    val lambda6 = c_2.c(
        -1490085762,
        false,
        Lambda6,
    ) as (ColumnScope, Composer, Int) -> Unit

    /**
     * lambda7 and lambda8 share the ButtonRowScope signature and differ only in key and in the
     * string resource their lambda reads.
     */
    val lambda7 = c_2.c(
        1676196011,
        false,
        Lambda7,
    ) as (ButtonRowScope, Composer, Int) -> Unit

    val lambda8 = c_2.c(
        237652620,
        false,
        Lambda8,
    ) as (ButtonRowScope, Composer, Int) -> Unit

    /**
     * Produces the upper-cased top section header; it keeps no state, so the single instance
     * serves every call.
     */
    object Lambda1 : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            // Skips only when the masked flags equal exactly 2 and the composer reports skipping.
            // For example, changed = 2 gives 2 and 0xB = 2, so it may skip, while changed = 3
            // gives 3 and renders. changed = 6 also gives 2, because bit 4 lies outside the mask.
            // When it skips, skipToGroupEnd leaves this group's previous output in place.
            if ((changed and 0xB) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The guard means nothing is recorded when no trace is running; the key matches
                // lambda1's key, and -1 is passed as the second flags value.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1218229960,
                        changed,
                        -1,
                        "com.linecorp.renvizo.feature.coupon.presentation.screen.listing.ComposableSingletons\$FilterScreenKt.lambda-1.<anonymous> (FilterScreen.kt:70)"
                    )
                }
                i_2.c(StringRes.filter_top_section_header, composer, 0)
                    .uppercase(Locale.ROOT)
                .also { text ->
                    z3_2.b(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                }
                // Ends the trace section begun before the text was produced, under the same guard.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    object Lambda2 : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 0xB) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1979614568,
                        changed,
                        -1,
                        "com.linecorp.renvizo.feature.coupon.presentation.screen.listing.ComposableSingletons\$FilterScreenKt.lambda-2.<anonymous> (FilterScreen.kt:118)"
                    )
                }
                // Option labels, unlike section headers, reach z3_2.b without case conversion,
                // exactly as the resource gives them.
                i_2.c(StringRes.filter_upper_option_label, composer, 0)
                .also { text ->
                    z3_2.b(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    object Lambda3 : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 0xB) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1635510207,
                        changed,
                        -1,
                        "com.linecorp.renvizo.feature.coupon.presentation.screen.listing.ComposableSingletons\$FilterScreenKt.lambda-3.<anonymous> (FilterScreen.kt:135)"
                    )
                }
                // Follows the same flow as Lambda2, differing only in key and in reading the lower
                // option label.
                i_2.c(StringRes.filter_lower_option_label, composer, 0)
                .also { text ->
                    z3_2.b(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    object Lambda4 : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 0xB) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1196322098,
                        changed,
                        -1,
                        "com.linecorp.renvizo.feature.coupon.presentation.screen.listing.ComposableSingletons\$FilterScreenKt.lambda-4.<anonymous> (FilterScreen.kt:152)"
                    )
                }
                // Section headers in Lambda1, Lambda4 and Lambda5 are all upper-cased with
                // Locale.ROOT before being passed on.
                i_2.c(StringRes.filter_middle_section_header, composer, 0)
                    .uppercase(Locale.ROOT)
                .also { text ->
                    z3_2.b(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    object Lambda5 : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 0xB) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1983877873,
                        changed,
                        -1,
                        "com.linecorp.renvizo.feature.coupon.presentation.screen.listing.ComposableSingletons\$FilterScreenKt.lambda-5.<anonymous> (FilterScreen.kt:170)"
                    )
                }
                // The bottom header follows the same steps as the top and middle headers; only the
                // key and resource differ.
                i_2.c(StringRes.filter_bottom_section_header, composer, 0)
                    .uppercase(Locale.ROOT)
                .also { text ->
                    z3_2.b(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    /**
     * invoke only delegates, so the body lives in a named function with the same parameters,
     * ColumnScope first.
     */
    object Lambda6 : (ColumnScope, Composer, Int) -> Unit {
        override fun invoke(appBarScope: ColumnScope, composer: Composer, changed: Int) {
            renderAppBarTitle(appBarScope, composer, changed)
        }

        fun renderAppBarTitle(appBarScope: ColumnScope, composer: Composer, changed: Int) {
            // Scoped lambdas test a wider mask against 16. For example, changed = 16 gives 16 and
            // 0x51 = 16, so skipping is allowed. changed = 18 still gives 16, because bit 2 is
            // outside the mask. changed = 17 gives 17 and forces a full run.
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1490085762,
                        changed,
                        -1,
                        "com.linecorp.renvizo.feature.coupon.presentation.screen.listing.ComposableSingletons\$FilterScreenKt.lambda-6.<anonymous> (FilterScreen.kt:210)"
                    )
                }
                // The app bar title is passed through unchanged, like the option labels.
                i_2.c(StringRes.filter_app_bar_text, composer, 0)
                .also { text ->
                    z3_2.b(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    object Lambda7 : (ButtonRowScope, Composer, Int) -> Unit {
        override fun invoke(buttonRowScope: ButtonRowScope, composer: Composer, changed: Int) {
            renderOutlinedButtonLabel(buttonRowScope, composer, changed)
        }

        fun renderOutlinedButtonLabel(buttonRowScope: ButtonRowScope, composer: Composer, changed: Int) {
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1676196011,
                        changed,
                        -1,
                        "com.linecorp.renvizo.feature.coupon.presentation.screen.listing.ComposableSingletons\$FilterScreenKt.lambda-7.<anonymous> (FilterScreen.kt:228)"
                    )
                }
                // Reads the outlined button label; no case conversion is applied.
                i_2.c(StringRes.filter_outlined_button_label, composer, 0)
                .also { text ->
                    z3_2.b(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    object Lambda8 : (ButtonRowScope, Composer, Int) -> Unit {
        override fun invoke(buttonRowScope: ButtonRowScope, composer: Composer, changed: Int) {
            renderButtonLabel(buttonRowScope, composer, changed)
        }

        fun renderButtonLabel(buttonRowScope: ButtonRowScope, composer: Composer, changed: Int) {
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        237652620,
                        changed,
                        -1,
                        "com.linecorp.renvizo.feature.coupon.presentation.screen.listing.ComposableSingletons\$FilterScreenKt.lambda-8.<anonymous> (FilterScreen.kt:235)"
                    )
                }
                // Reads the plain button label; apart from key and resource, this matches Lambda7
                // step for step.
                i_2.c(StringRes.filter_button_label, composer, 0)
                .also { text ->
                    z3_2.b(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                }
                // Ends the trace section for lambda8, under the same guard as its start.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }
}
