/*
 * Holds twelve fixed composable lambdas in four sets, each made of a title, a message and a button
 * part, and each passes one StringRes key through i_2.c into z3_2.b with the caller's Composer.
 * Each lambda is built once, when the object initializes, by c_2.c with its own integer key and
 * false, so callers always reuse the same instances. Each body first tests the changed flags
 * against a mask. When the Composer reports skipping, it jumps to the group end. Otherwise it runs
 * the call, wrapped in trace start and end events while tracing is active.
 */
package coupon.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.ui.component.ButtonRowScope
import app.compose.internal.c_2
import app.campaigns.StringRes
import s0.z3_2
import s2.i_2

// Shared composable lambdas of the form submission dialogs; each one shows a single string resource as text.
object FormSubmissionSingletons {
    /**
     * Title part of the first set, built on StringRes.firstDialogTitle. Its key 484129916 is
     * repeated in traceEventStart below, so change both together.
     */
    val `lambda1`: Function2<Composer, Int, Unit> = c_2.c(484129916, false) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            // Keeps what this group produced last time instead of recomputing it; the trace calls
            // below are not reached on this path.
            composer.skipToGroupEnd()
        } else {
            // Trace events are emitted only while a trace is being recorded, so normal runs pay
            // just for this check.
            if (isTraceInProgress()) {
                // The first argument matches the key given to c_2.c. The text argument only labels
                // the event in trace tools and does not change behavior.
                traceEventStart(484129916, changed, -1, "com.linecorp.renvizo.feature.coupon.component.dialog.ComposableSingletons\$FormSubmissionKt.lambda-1.<anonymous> (FormSubmission.kt:18)")
            }
            // Resolves StringRes.firstDialogTitle through i_2.c and passes the result as the first
            // argument of z3_2.b, with the same composer passed to both calls. The run of default
            // arguments and the trailing 131070 are identical in all twelve lambdas, so a change
            // here usually has to be made in the others too.
            z3_2.b(i_2.c(StringRes.firstDialogTitle, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            // Uses the same guard as the start call so that the two trace calls are emitted
            // together.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Message part of the first set, under key -1521360963. It differs from lambda1 only in its
     * key and in reading StringRes.firstDialogMessage.
     */
    val `lambda2`: Function2<Composer, Int, Unit> = c_2.c(-1521360963, false) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1521360963, changed, -1, "com.linecorp.renvizo.feature.coupon.component.dialog.ComposableSingletons\$FormSubmissionKt.lambda-2.<anonymous> (FormSubmission.kt:20)")
            }
            z3_2.b(i_2.c(StringRes.firstDialogMessage, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Button part of the first set. Unlike the two-parameter lambdas it also receives a
     * ButtonRowScope, and its skip test uses mask 81 and value 16 instead of 11 and 2.
     */
    val `lambda3`: Function3<ButtonRowScope, Composer, Int, Unit> = c_2.c(-903451198, false) { ButtonRow: ButtonRowScope, composer: Composer, changed: Int ->
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-903451198, changed, -1, "com.linecorp.renvizo.feature.coupon.component.dialog.ComposableSingletons\$FormSubmissionKt.lambda-3.<anonymous> (FormSubmission.kt:27)")
            }
            // The label comes from StringRes.dialogButtonLabel, the key shared by all four button
            // lambdas: 3, 6, 9 and 12.
            z3_2.b(i_2.c(StringRes.dialogButtonLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function3<ButtonRowScope, Composer, Int, Unit>

    /**
     * Title part of the second set, from StringRes.secondDialogTitle under key 1816666631.
     */
    val `lambda4`: Function2<Composer, Int, Unit> = c_2.c(1816666631, false) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1816666631, changed, -1, "com.linecorp.renvizo.feature.coupon.component.dialog.ComposableSingletons\$FormSubmissionKt.lambda-4.<anonymous> (FormSubmission.kt:39)")
            }
            z3_2.b(i_2.c(StringRes.secondDialogTitle, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Message part of the second set, from StringRes.secondDialogMessage under key 2119554022.
     */
    val `lambda5`: Function2<Composer, Int, Unit> = c_2.c(2119554022, false) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(2119554022, changed, -1, "com.linecorp.renvizo.feature.coupon.component.dialog.ComposableSingletons\$FormSubmissionKt.lambda-5.<anonymous> (FormSubmission.kt:40)")
            }
            z3_2.b(i_2.c(StringRes.secondDialogMessage, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Button part of the second set, with the same body as lambda3 apart from key -744659071.
     */
    val `lambda6`: Function3<ButtonRowScope, Composer, Int, Unit> = c_2.c(-744659071, false) { ButtonRow: ButtonRowScope, composer: Composer, changed: Int ->
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-744659071, changed, -1, "com.linecorp.renvizo.feature.coupon.component.dialog.ComposableSingletons\$FormSubmissionKt.lambda-6.<anonymous> (FormSubmission.kt:46)")
            }
            z3_2.b(i_2.c(StringRes.dialogButtonLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function3<ButtonRowScope, Composer, Int, Unit>

    /**
     * Title part of the third set, from StringRes.thirdDialogTitle under key -1058062266.
     */
    val `lambda7`: Function2<Composer, Int, Unit> = c_2.c(-1058062266, false) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1058062266, changed, -1, "com.linecorp.renvizo.feature.coupon.component.dialog.ComposableSingletons\$FormSubmissionKt.lambda-7.<anonymous> (FormSubmission.kt:58)")
            }
            z3_2.b(i_2.c(StringRes.thirdDialogTitle, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Message part of the third set, from StringRes.thirdDialogMessage under key -296180955.
     */
    val `lambda8`: Function2<Composer, Int, Unit> = c_2.c(-296180955, false) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-296180955, changed, -1, "com.linecorp.renvizo.feature.coupon.component.dialog.ComposableSingletons\$FormSubmissionKt.lambda-8.<anonymous> (FormSubmission.kt:59)")
            }
            z3_2.b(i_2.c(StringRes.thirdDialogMessage, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Button part of the third set, again using dialogButtonLabel, under key 499936192.
     */
    val `lambda9`: Function3<ButtonRowScope, Composer, Int, Unit> = c_2.c(499936192, false) { ButtonRow: ButtonRowScope, composer: Composer, changed: Int ->
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(499936192, changed, -1, "com.linecorp.renvizo.feature.coupon.component.dialog.ComposableSingletons\$FormSubmissionKt.lambda-9.<anonymous> (FormSubmission.kt:65)")
            }
            z3_2.b(i_2.c(StringRes.dialogButtonLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function3<ButtonRowScope, Composer, Int, Unit>

    /**
     * Title part of the fourth and last set, from StringRes.fourthDialogTitle under key
     * -299290766.
     */
    val `lambda10`: Function2<Composer, Int, Unit> = c_2.c(-299290766, false) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-299290766, changed, -1, "com.linecorp.renvizo.feature.coupon.component.dialog.ComposableSingletons\$FormSubmissionKt.lambda-10.<anonymous> (FormSubmission.kt:77)")
            }
            z3_2.b(i_2.c(StringRes.fourthDialogTitle, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Message part of the fourth set, from StringRes.fourthDialogMessage under key 955491251.
     */
    val `lambda11`: Function2<Composer, Int, Unit> = c_2.c(955491251, false) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(955491251, changed, -1, "com.linecorp.renvizo.feature.coupon.component.dialog.ComposableSingletons\$FormSubmissionKt.lambda-11.<anonymous> (FormSubmission.kt:78)")
            }
            z3_2.b(i_2.c(StringRes.fourthDialogMessage, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Button part of the fourth set, under key 579143352. All twelve keys in this object are
     * distinct, and each one is repeated in its own traceEventStart call.
     */
    val `lambda12`: Function3<ButtonRowScope, Composer, Int, Unit> = c_2.c(579143352, false) { ButtonRow: ButtonRowScope, composer: Composer, changed: Int ->
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(579143352, changed, -1, "com.linecorp.renvizo.feature.coupon.component.dialog.ComposableSingletons\$FormSubmissionKt.lambda-12.<anonymous> (FormSubmission.kt:84)")
            }
            z3_2.b(i_2.c(StringRes.dialogButtonLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function3<ButtonRowScope, Composer, Int, Unit>
}
