/*
 * Content of the visibility block shown for juristic shops: one FormField placed below a top
 * padding of sectionPadding. Its label is NoticeTextContent built from context, and its body is
 * OwnerTypeOptionsContent built from state. It has no skip check, so it re-emits the field every
 * time it is invoked.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import ui.form.FormField
import ui.form.sectionPadding
import kotlin.jvm.internal.Lambda
import app.compose.internal.rememberComposableLambda
import t.AnimatedVisibilityScope
import app.mypayment.verification2.VerificationFormState

internal class FormVisibilityContent(
    private val context: Context,
    private val state: VerificationFormState,
) : Lambda<Unit>(3), Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        if (isTraceInProgress()) {
            traceEventStart(
                553724788,
                changed,
                -1,
                "com.linecorp.renvizo.feature.mypayment.presentation.form.MyPaymentVerificationForm.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MyPaymentVerificationFormScreen.kt:515)",
            )
        }
        // Both slots are remembered composable lambdas with fixed keys. The label lambda is
        // wrapped in composer.call, and the body lambda is passed directly.
        FormField(
            Modifier.padding(top = sectionPadding),
            false,
            rememberComposableLambda(-1310105429, true, composer.call { NoticeTextContent(context) }, composer, 54),
            null,
            null,
            null,
            false,
            null,
            null,
            rememberComposableLambda(140791026, true, OwnerTypeOptionsContent(state), composer, 54),
            composer,
            805306752,
            506,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
