/*
 * Content for an animated switch on the shop type. For UNKNOWN it shows a generic error
 * placeholder. For INDIVIDUAL it shows MainIndividualForm with the individual state, and for
 * JURISTIC it shows MainCynoRex with the juristic state. Both forms share the same viewModel and
 * navEntry. Every branch, including the empty else, opens and closes its own replaceable group
 * with its own key. Switching type therefore replaces the previous branch's content instead of
 * reusing its slots.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavController
import mypayment.form.individual.MainIndividualForm
import com.linecorp.renvizo.core.model.mypayment.MyPaymentShopType
import app.ui.component.GenericErrorPlaceholder
import app.mypayment.juristic.MainCynoRex
import app.mypayment.precheck.BaseVerificationViewModel
import kotlin.jvm.internal.Lambda
import t.AnimatedContentScope
import app.mypayment.verification2.VerificationFormState

internal class ShopTypeContent(
    private val state: VerificationFormState,
    private val viewModel: BaseVerificationViewModel,
    private val navEntry: NavController,
) : Lambda<Unit>(4), Function4<AnimatedContentScope, MyPaymentShopType, Composer, Int, Unit> {
    /**
     * type is passed in by the animated content rather than read from state. During a transition,
     * an outgoing branch keeps drawing with its old type.
     */
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        type: MyPaymentShopType,
        composer: Composer,
        changed: Int,
    ) {
        // There is no skip check here, so the matching branch is emitted every time this lambda
        // runs.
        if (isTraceInProgress()) {
            traceEventStart(
                -44617537,
                changed,
                -1,
                "com.linecorp.renvizo.feature.mypayment.presentation.form.MyPaymentVerificationForm.<anonymous>.<anonymous>.<anonymous> (MyPaymentVerificationFormScreen.kt:552)"
            )
        }
        when (type) {
            MyPaymentShopType.UNKNOWN -> {
                composer.startReplaceableGroup(-539999980)
                composer.call { GenericErrorPlaceholder(
                    null,
                    null,
                    false,
                    null,
                    composer,
                    0,
                    15
                ) }
                composer.endReplaceableGroup()
            }

            MyPaymentShopType.INDIVIDUAL -> {
                composer.startReplaceableGroup(-540000451)
                // Only state.individualState() is passed, so the individual form sees just that
                // part of the verification state.
                MainIndividualForm(
                    state.individualState(),
                    viewModel,
                    navEntry,
                    null,
                    composer,
                    512,
                    8
                )
                composer.endReplaceableGroup()
            }

            MyPaymentShopType.JURISTIC -> {
                composer.startReplaceableGroup(-540000213)
                // The juristic branch mirrors the individual one but passes state.juristicState()
                // to MainCynoRex.
                composer.call { MainCynoRex(
                    state.juristicState(),
                    viewModel,
                    navEntry,
                    null,
                    composer,
                    512,
                    8
                ) }
                composer.endReplaceableGroup()
            }

            else -> {
                // Any other type value gets an empty group: nothing is shown, but the group
                // structure stays consistent across passes.
                composer.startReplaceableGroup(-539999937)
                composer.endReplaceableGroup()
            }

        }

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
