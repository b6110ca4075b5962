/*
 * Holds eight composable lambdas, each built once through composableLambdaInstance and stored in a
 * single object, so every read returns the same instance. Each block takes a Composer and an Int
 * of changed bits, skips its body when those bits and composer.skipping allow it, and otherwise
 * resolves a painter or string resource and passes it to Image, z3_2.b or o1_2.a. Trace start and
 * end calls wrap each body only while a trace is in progress. Four lambdas take a BoxScope or
 * ButtonRowScope receiver, and only buttonLabel uses it.
 */
package coupon.listing

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.component.ButtonRowScope
import androidx.compose.foundation.layout.BoxScope
import app.campaigns.IdRes
import app.campaigns.StringRes
import s0.o1_2
import s0.z3_2

// Composable lambda instances shared by the coupon listing placeholder.
internal object ComposableSingletons {
    /**
     * The BoxScope receiver is unused, so the skip test reads only bits 0x51 of it. For it = 0x10,
     * (0x10 and 0x51) xor 0x10 = 0, so the body is skipped when composer.skipping is true. For it
     * = 0x11, the result is 0x01, which is nonzero, so the body runs.
     */
    val placeholderIcon: Function3<BoxScope, Composer, Int, Unit> = composableLambdaInstance(
        key = -1278098966,
        tracked = false,
        block = { _: BoxScope, composer: Composer, it: Int ->
            if ((it and 0x0051) xor 0x0010 == 0 && composer.skipping) composer.skipToGroupEnd()
            else {
                // Passes the same key given to composableLambdaInstance, plus the received bits,
                // to the trace. The string is only a trace label. The traceEventEnd call below
                // must pair with this start under the same isTraceInProgress check.
                if (isTraceInProgress()) traceEventStart(-1278098966, it, -1, "com.example.app.feature.coupon.component.listing.ComposableSingletons\$PlaceholderKt.lambda-1.<anonymous> (Placeholder.kt:61)")
                // The second argument is null, so Image gets no content description for this
                // picture. The trailing integers are passed through as they stand.
                Image(painterResource(IdRes.placeholder_image, composer, 0), null, null, null, null, 0.0f, null, composer, 56, 124)
                if (isTraceInProgress()) traceEventEnd()
            }
        },
    ) as Function3<BoxScope, Composer, Int, Unit>

    /**
     * With no receiver, the skip test uses mask 0x0B. For it = 0x02, the result is 0x02 xor 0x02 =
     * 0, so the body may skip. For it = 0x0A, the result is 0x08, which is nonzero, so the body
     * runs.
     */
    val placeholderText: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 2051209600,
        tracked = false,
        block = { composer: Composer, it: Int ->
            if ((it and 0x000B) xor 0x0002 == 0 && composer.skipping) composer.skipToGroupEnd()
            else {
                if (isTraceInProgress()) traceEventStart(2051209600, it, -1, "com.example.app.feature.coupon.component.listing.ComposableSingletons\$PlaceholderKt.lambda-2.<anonymous> (Placeholder.kt:67)")
                // stringResource is called inside the composition, so the string is looked up each
                // time this body runs rather than held in the singleton.
                z3_2.b(stringResource(StringRes.placeholder_text, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 0, 0, 131070)
                if (isTraceInProgress()) traceEventEnd()
            }
        },
    ) as Function2<Composer, Int, Unit>

    /**
     * Uses the same skip rule as placeholderText and differs only in the resource,
     * StringRes.placeholder_subtext.
     */
    val placeholderSubtext: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -557857761,
        tracked = false,
        block = { composer: Composer, it: Int ->
            if ((it and 0x000B) xor 0x0002 == 0 && composer.skipping) composer.skipToGroupEnd()
            else {
                if (isTraceInProgress()) traceEventStart(-557857761, it, -1, "com.example.app.feature.coupon.component.listing.ComposableSingletons\$PlaceholderKt.lambda-3.<anonymous> (Placeholder.kt:70)")
                z3_2.b(stringResource(StringRes.placeholder_subtext, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 0, 0, 131070)
                if (isTraceInProgress()) traceEventEnd()
            }
        },
    ) as Function2<Composer, Int, Unit>

    /**
     * The only lambda that reads its receiver. When bits 0x0E of it are empty, it asks
     * composer.changed(buttonRowScope) and ORs in 0x04 if the receiver changed or 0x02 if it did
     * not. For it = 0x10 and no change, dirty = 0x12, and (0x12 and 0x5B) xor 0x12 = 0, so it may
     * skip. If the receiver changed, dirty = 0x14, the test yields 0x02, and the body runs.
     */
    val buttonLabel: Function3<ButtonRowScope, Composer, Int, Unit> = composableLambdaInstance(
        key = -1906570152,
        tracked = false,
        block = { buttonRowScope: ButtonRowScope, composer: Composer, it: Int ->
            var dirty = it
            if ((it and 0x000E) == 0) dirty = dirty or if (composer.changed(buttonRowScope)) 0x0004 else 0x0002
            if ((dirty and 0x005B) xor 0x0012 == 0 && composer.skipping) composer.skipToGroupEnd()
            else {
                // Traces dirty rather than it, so the logged bits include the receiver check made
                // above.
                if (isTraceInProgress()) traceEventStart(-1906570152, dirty, -1, "com.example.app.feature.coupon.component.listing.ComposableSingletons\$PlaceholderKt.lambda-4.<anonymous> (Placeholder.kt:77)")
                // o1_2.a receives the button_icon painter first, and the spacer and label calls
                // follow in that order.
                o1_2.a(painterResource(IdRes.button_icon, composer, 0), null, null, 0L, composer, 56, 12)
                // Forwards only bits 0x0E of dirty, the slice set by the changed check. For
                // example, leadingIconSpacer gets 0x04 when buttonRowScope differed.
                buttonRowScope.leadingIconSpacer(composer, dirty and 0x000E)
                z3_2.b(stringResource(StringRes.button_label, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 0, 0, 131070)
                if (isTraceInProgress()) traceEventEnd()
            }
        },
    ) as Function3<ButtonRowScope, Composer, Int, Unit>

    /**
     * Has the same body and skip rule as placeholderIcon and resolves IdRes.placeholder_image
     * again, but it is a separate instance under its own key.
     */
    val placeholderBox: Function3<BoxScope, Composer, Int, Unit> = composableLambdaInstance(
        key = 1415385708,
        tracked = false,
        block = { _: BoxScope, composer: Composer, it: Int ->
            if ((it and 0x0051) xor 0x0010 == 0 && composer.skipping) composer.skipToGroupEnd()
            else {
                if (isTraceInProgress()) traceEventStart(1415385708, it, -1, "com.example.app.feature.coupon.component.listing.ComposableSingletons\$PlaceholderKt.lambda-5.<anonymous> (Placeholder.kt:96)")
                Image(painterResource(IdRes.placeholder_image, composer, 0), null, null, null, null, 0.0f, null, composer, 56, 124)
                if (isTraceInProgress()) traceEventEnd()
            }
        },
    ) as Function3<BoxScope, Composer, Int, Unit>

    /**
     * Behaves the same as placeholderText and also resolves StringRes.placeholder_text, but it is
     * a distinct instance with key -503953790.
     */
    val secondText: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -503953790,
        tracked = false,
        block = { composer: Composer, it: Int ->
            if ((it and 0x000B) xor 0x0002 == 0 && composer.skipping) composer.skipToGroupEnd()
            else {
                if (isTraceInProgress()) traceEventStart(-503953790, it, -1, "com.example.app.feature.coupon.component.listing.ComposableSingletons\$PlaceholderKt.lambda-6.<anonymous> (Placeholder.kt:102)")
                z3_2.b(stringResource(StringRes.placeholder_text, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 0, 0, 131070)
                if (isTraceInProgress()) traceEventEnd()
            }
        },
    ) as Function2<Composer, Int, Unit>

    /**
     * Uses the same 0x0B skip rule as the other lambdas without a receiver and resolves
     * StringRes.placeholder_secondary_text instead.
     */
    val thirdText: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -896952735,
        tracked = false,
        block = { composer: Composer, it: Int ->
            if ((it and 0x000B) xor 0x0002 == 0 && composer.skipping) composer.skipToGroupEnd()
            else {
                if (isTraceInProgress()) traceEventStart(-896952735, it, -1, "com.example.app.feature.coupon.component.listing.ComposableSingletons\$PlaceholderKt.lambda-7.<anonymous> (Placeholder.kt:105)")
                z3_2.b(stringResource(StringRes.placeholder_secondary_text, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 0, 0, 131070)
                if (isTraceInProgress()) traceEventEnd()
            }
        },
    ) as Function2<Composer, Int, Unit>

    /**
     * Ignores its ButtonRowScope receiver, so unlike buttonLabel it makes no changed check and
     * applies the 0x51 mask used by the BoxScope lambdas.
     */
    val buttonText: Function3<ButtonRowScope, Composer, Int, Unit> = composableLambdaInstance(
        key = 542616410,
        tracked = false,
        block = { _: ButtonRowScope, composer: Composer, it: Int ->
            if ((it and 0x0051) xor 0x0010 == 0 && composer.skipping) composer.skipToGroupEnd()
            else {
                if (isTraceInProgress()) traceEventStart(542616410, it, -1, "com.example.app.feature.coupon.component.listing.ComposableSingletons\$PlaceholderKt.lambda-8.<anonymous> (Placeholder.kt:112)")
                // Resolves StringRes.button_text and hands it to z3_2.b with the same argument
                // layout as the other string lambdas.
                z3_2.b(stringResource(StringRes.button_text, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 0, 0, 131070)
                if (isTraceInProgress()) traceEventEnd()
            }
        },
    ) as Function3<ButtonRowScope, Composer, Int, Unit>
}
