/*
 * Lets the user edit the list of values for one product variant level in a bottom sheet, where the
 * Main tab maps to Level1 and the Sub tab to Level2. The current values are copied once from the
 * view model's imageUploadScheduler into a local observable list. The user adds to that list by
 * typing and pressing the keyboard's done action, and removes from it through tags. Nothing is
 * written back until Save passes the whole list to setVariantValues; the close button leaves the
 * scheduler unchanged. Form errors from the view model seed the helper text, and local checks
 * reject blank, excess and duplicate values.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package editor.variant.main

import android.widget.Toast

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import app.product.di.TextIds
import app.product.form.ProductPageTab
import app.product.viewmodel.ProductVariantViewModel
import app.ui.component.Tag
import app.ui.component.TagColor
import app.ui.component.TagFlowRow
import app.ui.component.TextButton
import app.ui.component.TextLinkButton
import ui.form.FormTextField

import com.linecorp.renvizo.core.model.data.product.form.ProductForm

import designsystem.PrimaryTextColor
import designsystem.SecondaryTextColor
import app.ui.limitLength

import error.joinMessages

import limits.MAX_OPTION_VALUE_LENGTH
import limits.MAX_VARIANT_VALUE_COUNT
import limits.maxLengthLabel

import toast.ToastHelper

/**
 * The variantLevel argument decides which scheduler list is edited, which error key is read and
 * which level Save writes to.
 */
@Composable
fun ProductVariantValueBottomSheet(
    variantLevel: ProductPageTab,
    viewModel: ProductVariantViewModel,
    navController: NavController,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current

    val focusRequester = remember {
        FocusRequester()
    }

    // The Unit key makes this effect run only once, when the sheet first enters composition.
    LaunchedEffect(Unit) {
        focusRequester.g()
    }

    // This form-field key is used only to look up this level's existing errors in
    // viewModel.errors.
    val variantLevelOption =
        when (variantLevel) {
            ProductPageTab.Main -> ProductForm.Field.VariantLevel.Level1
            ProductPageTab.Sub -> ProductForm.Field.VariantLevel.Level2
        }

    val imageUploadScheduler = viewModel.imageUploadScheduler

    var fieldState by remember {
        mutableStateOf(TextFieldValue())
    }

    // This is computed only on first composition and joined into one message, or null when the
    // level has no errors. Later changes to viewModel.errors do not reach it.
    var errorState by remember {
        mutableStateOf(viewModel.errors[variantLevelOption]?.joinMessages(context = context))
    }

    // The remember call has no keys, so the scheduler's values are copied only once. Later edits
    // change this snapshot list, which triggers recomposition, and leave the scheduler untouched
    // until Save.
    val selectedValues =
        remember {
            when (variantLevel) {
                ProductPageTab.Main -> imageUploadScheduler.variantOption1Values
                ProductPageTab.Sub -> imageUploadScheduler.variantOption2Values
            }.map { it.value }
                .toMutableStateList()
        }

    // The blank check counts whitespace-only text as empty, but accepted text is stored untrimmed.
    // A blank entry shows its error in the helper text. Count and duplicate failures show a toast
    // instead and leave the typed text in the field.
    fun addValueToList() {
        errorState = null
        val isValid = !fieldState.text.isBlank()
        if (!isValid) {
            errorState = context.getString(TextIds.valueRequired)
            return
        }

        // Check if the value count exceeds the maximum
        if (selectedValues.size + 1 > MAX_VARIANT_VALUE_COUNT.last) {
            ToastHelper.makeText(
                context,
                context.getString(TextIds.valueCountExceeded, MAX_VARIANT_VALUE_COUNT.last),
                Toast.LENGTH_SHORT,
            ).show()
            return
        }

        // Check duplicate item value
        else if (selectedValues.contains(fieldState.text)) {
            ToastHelper.makeText(
                context,
                context.getString(TextIds.valueDuplicated),
                Toast.LENGTH_SHORT,
            ).show()
            return
        }

        selectedValues.add(fieldState.text)
        // The field is cleared only after a successful add, so the next value starts empty.
        fieldState = TextFieldValue()
    }

    Column(
        modifier = modifier,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.e(),
        ) {
            TextLinkButton(
                onClick = { navController.k0() },
            ) {
                Text(text = stringResource(TextIds.close))
            }
        }
        Divider()

        Column(
            modifier =
                Modifier.padding(
                    start = 16.dp,
                    top = 24.dp,
                    end = 16.dp,
                    bottom = 16.dp,
                ),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(
                text = stringResource(TextIds.valueTitle),
                color = PrimaryTextColor,
                style = MaterialTheme.typography.f(),
            )

            FormTextField(
                modifier =
                    Modifier
                        .focusRequester(focusRequester)
                        .semantics(
                            mergeDescendants = false,
                            properties = {},
                        ).onFocusChanged { it.a() },
                value = fieldState,
                onValueChange = {
                    val viewState =
                        it.limitLength(MAX_OPTION_VALUE_LENGTH.last)
                    if (viewState != fieldState) {
                        // The value is first cut to MAX_OPTION_VALUE_LENGTH.last characters. The
                        // error clears only when that result differs from the current value, so
                        // typing at the cap, which is cut back to the same value, keeps the error
                        // shown.
                        errorState = null
                    }
                    fieldState = viewState
                },
                label = {
                    Text(text = stringResource(TextIds.valueLabel))
                },
                trailingCounterText = {
                    Text(
                        text =
                            "${fieldState.text.length}/${maxLengthLabel(MAX_OPTION_VALUE_LENGTH)}",
                    )
                },
                helperText = {
                    Text(text = errorState ?: "")
                },
                placeholder = {
                    Text(text = stringResource(TextIds.valuePlaceholder))
                },
                isError = !errorState.isNullOrEmpty(),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.b()),
                keyboardActions =
                    KeyboardActions(
                        onDone = {
                            addValueToList()
                        },
                    ),
                singleLine = true,
                maxLines = 1,
            )

            // The header and the count beside it appear only while at least one value is in the
            // list.
            AnimatedVisibility(
                visible = selectedValues.isNotEmpty(),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.e(),
                    verticalAlignment = Alignment.i(),
                ) {
                    ProvideTextStyle(
                        value = MaterialTheme.typography.b().copy(color = PrimaryTextColor),
                    ) {
                        Text(text = stringResource(TextIds.addedValues))
                    }
                    ProvideTextStyle(
                        value = MaterialTheme.typography.d().copy(color = SecondaryTextColor),
                    ) {
                        Text(
                            text = "${selectedValues.size}/${MAX_VARIANT_VALUE_COUNT.last}",
                        )
                    }
                }
            }

            AnimatedVisibility(
                visible = selectedValues.isNotEmpty(),
            ) {
                TagFlowRow(
                    modifier = Modifier.fillMaxWidth(fraction = 1.0f),
                ) {
                    selectedValues.forEach {
                        // Keying each tag by its text lets a tag keep its identity when earlier
                        // tags are removed. This relies on the values being distinct, which
                        // addValueToList enforces for the values it adds.
                        key(it) {
                            // Clicking the tag and clicking its close icon both remove the value.
                            // remove deletes its first occurrence in the list.
                            Tag(
                                onClick = {
                                    selectedValues.remove(it)
                                },
                                removable = true,
                                color = TagColor.Blue,
                                trailingIcon = {
                                    TagCloseIcon(
                                        onClick = {
                                            selectedValues.remove(it)
                                        },
                                    )
                                },
                            ) {
                                Text(text = it)
                            }
                        }
                    }
                }
            }
        }

        // Pressing Save with text still in the field only tries to add that text, so a second
        // press is needed to save. Whitespace-only text fails the blank check, and that error
        // blocks saving until the field is cleared. Otherwise the local list replaces the
        // scheduler's values for this level.
        TextButton(
            modifier = Modifier.padding(16.dp).fillMaxWidth(),
            onClick = {
                // Text still being edited is added first instead of saving
                if (fieldState.text.isNotEmpty()) {
                    addValueToList()
                    return@TextButton
                }

                imageUploadScheduler.setVariantValues(
                    level = variantLevel,
                    newValues = selectedValues,
                )

                navController.k0()
            },
        ) {
            Text(text = stringResource(TextIds.save))
        }
    }
}
