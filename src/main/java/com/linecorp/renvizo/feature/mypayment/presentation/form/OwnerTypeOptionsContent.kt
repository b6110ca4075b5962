/*
 * Lays out one full-width radio button per OwnerType entry in a column with 8.dp gaps. Each button
 * is selected when the owner section's ownerType() equals its entry. Clicking runs
 * OwnerTypeSelectAction, which writes that entry into the same OwnerSection. The buttons hold no
 * selection of their own; what they show always follows ownerSection.ownerType() at the time this
 * content recomposes. Labels come from OwnerTypeRadioButtonContent.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.call
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationCynoRex.OwnerType
import com.linecorp.renvizo.core.model.mypayment.form.asJuristicSection
import app.ui.component.RadioButton
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda
import app.compose.internal.rememberComposableLambda
import p2.ComposeUiNode
import androidx.compose.ui.Alignment
import app.mypayment.verification2.VerificationFormState

internal class OwnerTypeOptionsContent(
    private val state: VerificationFormState,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Skips only when the masked change bits equal 2 and the composer allows skipping.
        if ((changed and 0xB xor 0x2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                140791026,
                changed,
                -1,
                "com.linecorp.renvizo.feature.mypayment.presentation.form.MyPaymentVerificationForm.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MyPaymentVerificationFormScreen.kt:526)",
            )
        }
        // Column node with 8.dp spacing between the options
        val arrangement = Arrangement.spacedBy(8.dp)
        // Uses the 8.dp spaced arrangement with Start alignment, so each option sits 8.dp below
        // the previous one.
        val measurePolicy = composer.call { columnMeasurePolicy(arrangement, Alignment.Start, composer, 6) }
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materializeModifier(Modifier)
        val constructor = ComposeUiNode.Constructor
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val updater = Updater<ComposeUiNode>(composer)
        updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        updater.set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        updater.set(materialized, ComposeUiNode.SetModifier)
        // Read once and shared by every button's selected test and click action.
        val ownerSection = state.juristicState().owner()
        // This group keeps the slots used by the loop body together. It closes before the column
        // node ends.
        composer.startReplaceableGroup(697887543)
        for (ownerType in OwnerType.entries) {
            val modifier = Modifier.fillMaxWidth()
            // Does not depend on ownerType, so every button gets the same flag. It is false when
            // the form has no juristic section or no contact person info.
            val isError = state.details().form().asJuristicSection()?.contactPersonInfo()?.isAnySelected() ?: false
            // One button is selected when ownerType() matches an entry. None is selected when it
            // matches no entry.
            val selected = ownerSection.ownerType() == ownerType
            val content = rememberComposableLambda(-606815208, true, OwnerTypeRadioButtonContent(ownerType), composer, 54)
            composer.startReplaceableGroup(-724124056)
            // The click action is remembered per iteration and rebuilt when the owner section or
            // the entry changes. `or` keeps both changed() calls running so the slots stay
            // aligned.
            val invalid = composer.changed(ownerSection) or composer.changed(ownerType)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                onClick = OwnerTypeSelectAction(ownerSection, ownerType)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceableGroup()
            RadioButton(
                content,
                selected,
                onClick as () -> Unit,
                modifier,
                isError,
                null,
                null,
                composer,
                3078,
                96,
            )
        }
        composer.endReplaceableGroup()
        // Closes the column node. All buttons emitted in the loop become its children.
        composer.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
