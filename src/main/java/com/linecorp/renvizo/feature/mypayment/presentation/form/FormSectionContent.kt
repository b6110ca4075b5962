/*
 * Composes the shop-information section of the verification form inside a column scope. It emits a
 * name text field and a code text field, then a column with the shop category selector and an
 * animated extra-name field, then a second column with the shop type radio group and an animated
 * juristic block. Every field reads its value and required flag from the shared
 * VerificationFormState, and its error flag from one errors() map read at the start of the pass.
 * Edit handlers are remembered per field, and child content is passed as remembered composable
 * lambdas. The start/end group and node calls must stay paired in the order shown, or the
 * composer's slot table falls out of step between recompositions.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.call
import androidx.compose.runtime.getValue
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.navigation.NavController
import c0.ColumnScope
import c0.ColumnScopeInstance
import c3.ImeAction
import c3.KeyboardType
import c3.TextFieldValue
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.mypayment.MyPaymentShopType
import app.mypayment.precheck.BaseVerificationViewModel
import ui.form.FormField
import ui.form.FormSelectorField
import ui.form.FormTextField
import androidx.compose.foundation.text.KeyboardOptions
import kotlin.jvm.internal.Lambda
import app.compose.internal.rememberComposableLambda
import quavotia.ShopCategory
import bringintoview.testTag
import form.ShopInfo
import form.ShopInfoField
import form.ShopInfoInput
import p2.ComposeUiNode
import androidx.compose.ui.Alignment
import t.AnimatedVisibility
import app.mypayment.verification2.VerificationFormState
import mypayment.form.FormComposableSingletons
import mypayment.form.rememberSelectedShopCategory

/**
 * Holds everything the section's children need. state supplies field values, and shopCategoryState
 * supplies the category list result. navEntry, viewModel and message go to OpenShopCategoryPicker,
 * and navEntry also goes to ShopTypeRadioGroup. context goes only to FormVisibilityContent.
 */
internal class FormSectionContent(
    private val state: VerificationFormState,
    private val shopCategoryState: State<Result<List<ShopCategory>>>,
    private val navEntry: NavController,
    private val viewModel: BaseVerificationViewModel,
    private val message: String,
    private val context: Context,
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * Receives the column scope, the composer and the caller's change bits. It either skips the
     * whole section or emits all of it.
     */
    override fun invoke(formSectionScope: ColumnScope, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller left the scope's change state unknown (all bits under 14 are zero), the
        // composer decides. It records 4 for changed or 2 for unchanged, so the skip test below
        // sees a known value.
        if ((dirty and 14) == 0) {
            dirty = dirty or if (composer.changed(formSectionScope)) 4 else 2
        }
        // Skip only when the composer allows it and the masked bits show that nothing relevant
        // changed. The nodes already emitted are then kept, and none of the state reads below run.
        if ((dirty and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Tracing runs only while a trace is recorded. The matching traceEventEnd at the end
            // has the same guard, so begin and end stay balanced.
            if (isTraceInProgress()) {
                traceEventStart(
                    1678157465,
                    dirty,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.MyPaymentVerificationForm.<anonymous>.<anonymous>.<anonymous> (MyPaymentVerificationFormScreen.kt:319)"
                )
            }
            // The map is keyed by ShopInfoField, and each field checks containsKey for its own
            // key. For example, an entry for ShopInfoField.Code marks only the code field as in
            // error.
            val inputErrors = state.errors()
            // This outer group spans the whole name field and closes right after the FormTextField
            // call.
            composer.startReplaceableGroup(-540011902)
            val requiresName = state.details().form().requirements().requiresName()
            val modifier = Modifier.testTag(ShopInfoField.Name)
            val name = state.shopInfo().name()
            // The inner group wraps only the remembered handler, so its slot lines up with this
            // call site on every pass.
            composer.startReplaceableGroup(259214672)
            // `or` is used instead of `||` so both changed() calls always run. Each call records
            // into a slot, and short-circuiting would shift the slots that follow.
            val nameChanged = composer.changed(state) or composer.changed(inputErrors)
            var nameChangeHandler = composer.rememberedValue()
            // A new handler is built on first composition (Composer.Empty) or when state or the
            // errors map changed. This way the handler never captures a stale map.
            if (nameChanged || nameChangeHandler === Composer.Empty) {
                nameChangeHandler = NameFieldChangeHandler(state, inputErrors)
                composer.updateRememberedValue(nameChangeHandler)
            }
            composer.endReplaceableGroup()
            val singletons = FormComposableSingletons
            // Arguments are positional, and the trailing integers are Compose change/default
            // bitmasks matched to this argument order. Adding or reordering an argument means
            // updating them too.
            FormTextField(
                name,
                nameChangeHandler as (TextFieldValue) -> Unit,
                modifier,
                requiresName,
                false,
                singletons.nameLabel(),
                null,
                singletons.nameHint(),
                rememberComposableLambda(
                    1945640654,
                    true,
                    NameFieldContent(inputErrors),
                    composer,
                    54
                ),
                null,
                null,
                null,
                null,
                null,
                inputErrors.containsKey(ShopInfoField.Name),
                null,
                KeyboardOptions(imeAction = ImeAction.Companion.d()),
                null,
                false,
                0,
                0,
                null,
                null,
                null,
                composer,
                113442816,
                1572864,
                0,
                16694864
            )
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-540010123)
            // The code field repeats the name field's pattern, with its own group keys, its own
            // remembered handler and the key ShopInfoField.Code.
            val requiresCode = state.details().form().requirements().requiresCode()
            val modifier2 = Modifier.testTag(ShopInfoField.Code)
            val code = state.shopInfo().code()
            composer.startReplaceableGroup(259216451)
            // These are the same two changed() calls as for the name field. They must run in the
            // same order so the slots match from pass to pass.
            val codeChanged = composer.changed(state) or composer.changed(inputErrors)
            var codeChangeHandler = composer.rememberedValue()
            if (codeChanged || codeChangeHandler === Composer.Empty) {
                codeChangeHandler = CodeFieldChangeHandler(state, inputErrors)
                composer.updateRememberedValue(codeChangeHandler)
            }
            composer.endReplaceableGroup()
            // This differs from the name field only in its label, hint, supporting content and
            // keyboard options, which here also set a keyboard type.
            FormTextField(
                code,
                codeChangeHandler as (TextFieldValue) -> Unit,
                modifier2,
                requiresCode,
                false,
                singletons.codeLabel(),
                null,
                singletons.codeHint(),
                rememberComposableLambda(
                    1050436855,
                    true,
                    ThaiLocaleTextFieldContent(inputErrors),
                    composer,
                    54
                ),
                null,
                null,
                null,
                null,
                null,
                inputErrors.containsKey(ShopInfoField.Code),
                null,
                KeyboardOptions(keyboardType = KeyboardType.Companion.d(), imeAction = ImeAction.Companion.d()),
                null,
                false,
                0,
                0,
                null,
                null,
                null,
                composer,
                113442816,
                1572864,
                0,
                16694864
            )
            composer.endReplaceableGroup()
            // Derives the selected category from the shop info and the current category list
            // result. Reading it through a delegate makes a change in the returned State recompose
            // this lambda.
            val selectedShopCategoryState = rememberSelectedShopCategory(
                state.shopInfo(),
                shopCategoryState.value,
                composer,
                // stability bits of the two arguments
                ShopInfo.`$stable` or ShopInfoInput.`$stable` or (Result.`$stable` shl 3)
            )
            // May be null. Then mccName is null and the extra-name visibility condition below is
            // false.
            val selectedShopCategory by selectedShopCategoryState
            // first Column: shop category selector and the optional other-name field
            val measurePolicy = composer.call { columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0) }
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(Modifier)
            val constructor = ComposeUiNode.Constructor
            // Checks that the composer's applier can build UI nodes before one is created.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // Creates the node on first insertion and reuses it afterwards. The Updater then
            // writes measure policy, locals, key hash and modifier, applying a value only when
            // inserting or when it differs.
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
            // The selector's required flag and error flag come from the same state and errors map
            // as the text fields.
            val isMccRequired = state.details().form().requirements().isMccRequired()
            val modifier3 = Modifier.testTag(ShopInfoField.MccCode)
            val mccName = selectedShopCategory?.name()
            val errorKey = inputErrors.containsKey(ShopInfoField.MccCode)
            // The selector has no edit handler; tapping it runs OpenShopCategoryPicker. That
            // action is constructed anew on each pass rather than remembered.
            FormSelectorField(
                modifier3,
                mccName,
                isMccRequired,
                OpenShopCategoryPicker(navEntry, viewModel, message),
                singletons.mccLabel(),
                null,
                singletons.mccHint(),
                rememberComposableLambda(
                    -24907441,
                    true,
                    composer.call { ThaiLocalizedSelectorField(inputErrors) },
                    composer,
                    54
                ),
                null,
                null,
                null,
                null,
                null,
                null,
                errorKey,
                0,
                null,
                composer,
                14180352,
                0,
                114464
            )
            // Visible only when a category is selected and its allowCustomValue() returns true.
            // The `== true` comparison turns a null selection into false.
            ColumnScopeInstance.AnimatedVisibility(
                selectedShopCategory?.allowCustomValue() == true,
                null,
                null,
                null,
                null,
                rememberComposableLambda(
                    -655990645,
                    true,
                    composer.call { AnimatedOtherNameField(state, inputErrors) },
                    composer,
                    54
                ),
                composer, 1572870, 30
            )
            // Closes the first column node. Everything emitted since startReusableNode becomes its
            // children.
            composer.endNode()
            // second Column: shop type selection and the juristic owner options
            val measurePolicy2 = composer.call { columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0) }
            val compositeKeyHash2 = composer.compoundKeyHash
            val localMap2 = composer.currentCompositionLocalMap
            val materialized2 = composer.materializeModifier(Modifier)
            val constructor2 = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor2)
            } else {
                composer.useNode()
            }
            val updater2 = Updater<ComposeUiNode>(composer)
            updater2.set(measurePolicy2, ComposeUiNode.SetMeasurePolicy)
            updater2.set(localMap2, ComposeUiNode.SetResolvedCompositionLocals)
            updater2.set(compositeKeyHash2, ComposeUiNode.SetCompositeKeyHash)
            updater2.set(materialized2, ComposeUiNode.SetModifier)
            // The shop type field has only a label and a body. The body is ShopTypeRadioGroup,
            // built from state and navEntry.
            FormField(
                null,
                false,
                singletons.shopTypeLabel(),
                null,
                null,
                null,
                false,
                null,
                null,
                rememberComposableLambda(
                    -1904224310,
                    true,
                    composer.call { ShopTypeRadioGroup(state, navEntry) },
                    composer,
                    54
                ),
                composer,
                805306752,
                507
            )
            // The juristic block is shown only while state.shopType() is JURISTIC. Every other
            // shop type hides it.
            ColumnScopeInstance.AnimatedVisibility(
                state.shopType() == MyPaymentShopType.JURISTIC,
                null,
                null,
                null,
                null,
                rememberComposableLambda(
                    553724788,
                    true,
                    FormVisibilityContent(context, state),
                    composer,
                    54
                ),
                composer, 1572870, 30
            )
            // Closes the second column node opened for the shop type and juristic content.
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
