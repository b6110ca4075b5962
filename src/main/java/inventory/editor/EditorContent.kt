/*
 * Renders the inventory editor's single numeric input for one update type. The caller supplies
 * three separate draft states, one per type, and invoke picks the state matching the given type
 * both for reading and writing, so each type keeps its own text. When the content enters
 * composition the field requests focus, and gaining focus scrolls it into view through the shared
 * coroutine scope. Edits are sanitized before they are stored, and the keyboard's Done action logs
 * a save event before calling onSave. The error list and the submit-enabled flag drive the field's
 * error and success display.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package inventory.editor

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withStyle
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import app.analytics.AnalyticsTracker
import error.Error
import app.error.errorMessages
import app.inventory2.InventoryItem
import app.ui.AppColors
import app.ui.ThousandsSeparatorTransformation
import app.ui.sanitizeInteger
import app.ui.ui.form.formTextField
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.inventory.InventoryUpdateType
import com.linecorp.renvizo.feature.inventory.model.textFieldLabel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.launch
import androidx.compose.material3.Text

/**
 * Implements a composable function type taking an AnimatedContentScope and an update type, so an
 * instance can be passed wherever a lambda of that shape is expected. The MutableStates are owned
 * by the caller; this class only reads and writes them.
 */
internal class EditorContent(
    private val focusRequester: FocusRequester,
    private val enabled: Boolean,
    private val scope: CoroutineScope,
    private val bringIntoViewRequester: BringIntoViewRequester,
    private val absoluteDraft: MutableState<TextFieldValue>,
    private val increaseInput: MutableState<TextFieldValue>,
    private val decreaseInput: MutableState<TextFieldValue>,
    private val isSubmitEnabled: State<Boolean>,
    private val analytics: AnalyticsTracker,
    private val onSave: () -> Unit,
    private val productResult: State<Result<InventoryItem>>,
    private val errors: State<List<Error>>,
) : @Composable (AnimatedContentScope, InventoryUpdateType) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        type: InventoryUpdateType,
    ): Unit = with(scope) {
        // Keyed on Unit, so it runs once when this content enters composition and not on each
        // recomposition.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
        val focusModifier = Modifier
            .focusRequester(focusRequester)
            .onFocusChanged { focusState ->
                if (focusState.isFocused) {
                    // The qualified receiver is needed because invoke's own parameter named scope,
                    // an AnimatedContentScope, shadows the CoroutineScope field. bringIntoView is
                    // a suspend function, so it needs a coroutine because the focus callback
                    // cannot suspend.
                    this@EditorContent.scope.launch {
                        // Wait one frame before scrolling the field into view.
                        awaitFrame()
                        bringIntoViewRequester.bringIntoView()
                    }
                }
            }
        val valueInputModifier = Modifier.semantics(properties = ValueInputTag)
        // Each type reads from its own state, so typing under one type leaves the other types'
        // drafts untouched.
        val valueInputValue = when (type) {
            InventoryUpdateType.Absolute -> absoluteDraft.getAbsoluteDraft()
            InventoryUpdateType.Increase -> increaseInput.getIncreaseInputValue()
            InventoryUpdateType.Decrease -> decreaseInput.getDecreaseInputValue()
        }
        // copy replaces only the text, so the cursor and composition from the incoming value are
        // kept while the stored text is the sanitized one. The write goes to the same state that
        // valueInputValue reads for this type.
        val valueInputOnValueChange = { value: TextFieldValue ->
            val sanitized = value.copy(text = value.text.sanitizeInteger(6, true))
            when (type) {
                InventoryUpdateType.Absolute -> absoluteDraft.setAbsoluteDraft(sanitized)
                InventoryUpdateType.Increase -> increaseInput.setIncreaseInputValue(sanitized)
                InventoryUpdateType.Decrease -> decreaseInput.setDecreaseInputValue(sanitized)
            }
        }
        // Shows the type's label text followed by a required-field asterisk in its own palette
        // color.
        val valueInputLabel = @Composable {
            Text(
                buildAnnotatedString {
                    append(type.textFieldLabel)
                    withStyle(
                        SpanStyle(color = AppColors.paletteColor35),
                    ) {
                        append("*")
                    }
                },
                Modifier.semantics(properties = ValueLabelTag),
            )
        }
        // Logs the save event with the loaded product's id text first, then calls onSave, the same
        // order SaveAction uses.
        val valueInputKeyboardActions = KeyboardActions(
            onDone = {
                analytics.logProductEvent(
                    action = "save",
                    "productId" to productResult.getLoadedResult().getProductIdText(),
                )
                onSave()
            },
        )
        // ThousandsSeparatorTransformation only changes how the text is displayed, so the state
        // keeps the sanitized text without separators. Error content is built from the current
        // error codes each time it is composed.
        formTextField(
            text = valueInputValue,
            onValueChange = valueInputOnValueChange,
            modifier = focusModifier.then(valueInputModifier),
            enabled = enabled,
            label = valueInputLabel,
            icon = ValueInputIcon,
            errorContent = {
                val codes = errors.getErrorCodes()
                Text(
                    codes.errorMessages(),
                    Modifier.semantics(properties = ValueErrorTag),
                )
            },
            isSuccess = isSubmitEnabled.getFlagValue(),
            visualTransformation = ThousandsSeparatorTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            keyboardActions = valueInputKeyboardActions,
            singleLine = true,
            maxLines = 1,
        )
    }

    /**
     * Test tags that let UI tests find the value input, its label and its error text.
     */
    companion object {
        private val ValueInputTag: SemanticsPropertyReceiver.() -> Unit = {
            testTag = "Inventory_editor_value_input"
        }
        private val ValueLabelTag: SemanticsPropertyReceiver.() -> Unit = {
            testTag = "Inventory_editor_value_input_label"
        }
        private val ValueErrorTag: SemanticsPropertyReceiver.() -> Unit = {
            testTag = "Inventory_editor_value_input_error"
        }
    }
}
