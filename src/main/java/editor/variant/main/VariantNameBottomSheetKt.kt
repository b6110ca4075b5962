/*
 * Shows a bottom sheet for editing the name of the first or second product variant option, chosen
 * by the tab passed in. The name is prefilled from the view model's form object, and any errors
 * already stored for that option level are shown. Each edit clears the errors and caps the text
 * length. Saving trims the text, writes it back to the matching form property and then navigates
 * up; closing navigates up without writing anything.
 */
package editor.variant.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.product.di.TextIds
import app.product.form.ProductPageTab
import app.product.viewmodel.ProductVariantViewModel
import app.text.limitLength
import ui.form.FormTextField
import app.ui.component.Button
import app.ui.component.TextButton
import com.linecorp.renvizo.core.model.data.product.form.ProductFormField
import limits.range1To25
import limits.rangeString
import validation.errorMessages

@Composable
public fun ProductVariantNameBottomSheet(
    variantLevel: ProductPageTab,
    viewModel: ProductVariantViewModel,
    navController: NavController,
    modifier: Modifier = Modifier
) {
    // Maps the tab to its form level (Main to Option1, Sub to Option2); the level is used only to
    // look up the initial errors.
    val level = when (variantLevel) {
        ProductPageTab.Main -> ProductFormField.Variant.Level.Option1
        ProductPageTab.Sub -> ProductFormField.Variant.Level.Option2
    }
    // Holds both option names; saveVariantName writes the edited name back into this object.
    val form = viewModel.imageUploadScheduler
    // Copies the stored errors for this level into local state once, on first composition, and
    // uses an empty list if there are none. Later changes in the view model are not picked up
    // here.
    val errors = remember {
        mutableStateListOf(
            *viewModel.errors[level]
                ?.toTypedArray()
                ?: arrayOf()
        )
    }
    // Only the Sub branch needs orEmpty, so a missing second option name opens as an empty field.
    var nameText by remember {
        mutableStateOf(
            TextFieldValue(
                text = when (variantLevel) {
                    ProductPageTab.Main -> form.variantOption1Name
                    ProductPageTab.Sub -> form.variantOption2Name.orEmpty()
                }
            )
        )
    }
    val focusRequester = remember { FocusRequester() }

    // Shared by the Enter key, the keyboard action and the Save button, so all three save the same
    // way. The text is trimmed before it is stored, so "  Red " is saved as "Red". Nothing is
    // validated here.
    fun saveVariantName() {
        when (variantLevel) {
            ProductPageTab.Main -> form.variantOption1Name = nameText.text.trim()
            ProductPageTab.Sub -> form.variantOption2Name = nameText.text.trim()
        }
        navController.navigateUp()
    }

    // Focus the field and place the cursor after the prefilled name
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        // With the Unit key this runs only once. A collapsed selection at the text length puts the
        // cursor at the end, so "Blue" gets a cursor at index 4 instead of 0.
        nameText = nameText.copy(
            selection = TextRange(nameText.text.length)
        )
    }

    Column(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            // Leaves the sheet without writing to the form, so any edits are discarded.
            TextButton(
                onClick = { navController.navigateUp() },
                content = { Text(stringResource(TextIds.close)) }
            )
        }

        Divider()

        Column(
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(
                text = stringResource(TextIds.variantNameTitle),
                style = MaterialTheme.typography.h6
            )

            // Any edit empties the error list, so the error state goes off as soon as the user
            // types. The length is capped at the last value of range1To25, and the counter below
            // shows the current length against that range.
            FormTextField(
                value = nameText,
                onValueChange = {
                    errors.clear()
                    nameText = limitLength(it, range1To25.last)
                },
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .onKeyEvent {
                        // Only key-down Enter saves. Returning true consumes the event; all other
                        // keys, and Enter key-up, return false so the field still handles them.
                        if (it.type == KeyEventType.KeyDown && it.key == Key.Enter) {
                            saveVariantName()
                            true
                        } else {
                            false
                        }
                    }
                    .semantics { }
                    .onFocusChanged { it.isFocused },
                label = { Text(stringResource(TextIds.variantNameLabel)) },
                supportingText = { Text(text = "${nameText.text.length}/${rangeString(range1To25)}") },
                placeholder = { Text(stringResource(TextIds.variantNamePlaceholder)) },
                trailingIcon = { Text(text = errorMessages(errors)) },
                isError = errors.isNotEmpty(),
                keyboardActions = KeyboardActions { saveVariantName() },
                singleLine = true,
                maxLines = 1
            )
        }

        // Does the same save-and-close as the Enter key, and is padded clear of the navigation
        // bar.
        Button(
            onClick = { saveVariantName() },
            modifier = Modifier
                .navigationBarsPadding()
                .padding(16.dp)
                .fillMaxWidth(),
            content = { Text(stringResource(TextIds.save)) }
        )
    }
}
