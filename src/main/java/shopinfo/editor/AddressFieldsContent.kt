/*
 * Renders the address section of the shop info editor: a two-line heading, a free-text address
 * field, then autocomplete fields for district, sub-district, province and postal code. Every
 * field reads its text from shopInfoForm and writes edits by handing viewModel.updateForm a copy
 * of the whole form with one property replaced, so the shown text always comes back from view
 * model state. Each autocomplete field collects its own suggestion flow and keeps remembered
 * focused and expanded flags that a LaunchedEffect keeps in sync. Picking a suggestion in any
 * field calls selectAddress with the current form and the chosen address, clears focus and closes
 * that field's list. Each error list is passed in as State; a non-empty list marks the field as in
 * error and FieldErrorText shows it.
 */
package shopinfo.editor

import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.linecorp.renvizo.core.model.ThailandAddress
import designsystem.AppFontFamily
import designsystem.PrimaryTextColor
import designsystem.clickableField
import app.shop.info.ShopInfoEditorViewModel
import error.Error
import app.shopinfo.ShopInfoForm
import formfield.AutocompleteFormTextField
import ui.form.FormTextField

/**
 * The form and errors arrive as State objects and are read through value inside the lambdas, so
 * each onValueChange copies the form as it is when the edit happens rather than the form captured
 * at first composition.
 */
@Composable
internal fun AddressFieldsContent(
    viewModel: ShopInfoEditorViewModel,
    analyticsTracker: AnalyticsTracker,
    shopInfoForm: State<ShopInfoForm>,
    addressErrors: State<List<Error>>,
    context: Context,
    districtErrors: State<List<Error>>,
    focusManager: FocusManager,
    subDistrictErrors: State<List<Error>>,
    provinceErrors: State<List<Error>>,
    postCodeErrors: State<List<Error>>,
) {
    // Keeps the heading block and each of the five fields 16dp apart, inside 16dp of padding.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each Text gets its own ProvideTextStyle so the two heading lines can differ: the
            // first uses bodyMedium, the second titleMedium in bold, and both use the primary text
            // color and app font family.
            ProvideTextStyle(
                MaterialTheme.typography.bodyMedium.copy(
                    color = PrimaryTextColor,
                    fontFamily = AppFontFamily,
                ),
            ) {
                Text(text = stringResource(R.string.shop_info_address_section_title))
            }
            ProvideTextStyle(
                MaterialTheme.typography.titleMedium.copy(
                    color = PrimaryTextColor,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFontFamily,
                ),
            ) {
                Text(text = stringResource(R.string.shop_info_address_section_description))
            }
        }

        // Both minLines and maxLines are 3, so the address box keeps a fixed three-line height
        // however much is typed. The text is not held locally: an edit reaches the screen only
        // after updateForm changes shopInfoForm.
        FormTextField(
            value = shopInfoForm.value.address,
            onValueChange = { viewModel.updateForm(shopInfoForm.value.copy(address = it)) },
            modifier = Modifier.clickableField { analyticsTracker.trackAddressClick() },
            label = { Text(text = context.getString(R.string.shop_info_address_label)) },
            placeholder = { Text(text = stringResource(R.string.shop_info_address_placeholder)) },
            supportingText = { FieldErrorText(errors = addressErrors.value) },
            isError = addressErrors.value.isNotEmpty(),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            singleLine = false,
            maxLines = 3,
            minLines = 3,
        )

        // Remembered so it survives recomposition; onFocusChanged writes it, and it is one of the
        // two keys that restart the effect below.
        var districtFocused by remember { mutableStateOf(false) }
        // Three things write this flag: the effect, onExpandedChange from the field, and a
        // suggestion click. The effect reruns only when its keys change, so a list the user
        // dismisses stays closed until focus or the suggestions change.
        var districtExpanded by remember { mutableStateOf(false) }
        // collectAsState subscribes to the view model's flow while this composable is in
        // composition. Each new list recomposes the field and restarts the effect.
        val districtSuggestions by viewModel.districtFilterFlow.collectAsState()
        // Shows the suggestion list only while the field is focused and has suggestions.
        LaunchedEffect(districtSuggestions, districtFocused) {
            // For example, focused with three suggestions gives true; losing focus gives false
            // even with suggestions left; focused with an empty list gives false.
            districtExpanded = districtFocused && districtSuggestions.isNotEmpty()
        }
        // clickableField reports the click to analytics and onFocusChanged feeds districtFocused.
        // On a pick, setting expanded to false closes the list in the same event instead of
        // relying on the focus change from clearFocus to restart the effect.
        AutocompleteFormTextField(
            value = shopInfoForm.value.district,
            onValueChange = { viewModel.updateForm(shopInfoForm.value.copy(district = it)) },
            modifier = Modifier
                .clickableField { analyticsTracker.trackDistrictClick() }
                .onFocusChanged { districtFocused = it.isFocused },
            label = { Text(text = context.getString(R.string.shop_info_district_label)) },
            placeholder = { Text(text = stringResource(R.string.shop_info_district_placeholder)) },
            supportingText = { FieldErrorText(errors = districtErrors.value) },
            isError = districtErrors.value.isNotEmpty(),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            singleLine = true,
            maxLines = 1,
            expanded = districtExpanded,
            suggestions = districtSuggestions,
            onExpandedChange = { districtExpanded = it },
            itemContent = { address: ThailandAddress ->
                AddressSuggestionItem(
                    address = address,
                    onClick = {
                        viewModel.selectAddress(shopInfoForm.value, address)
                        focusManager.clearFocus()
                        districtExpanded = false
                    },
                )
            },
        )

        // The same focus, expanded and suggestion pattern as district, with its own remembered
        // state, so opening one field's list leaves the other fields' flags untouched.
        var subDistrictFocused by remember { mutableStateOf(false) }
        var subDistrictExpanded by remember { mutableStateOf(false) }
        // Suggestions for this field come from subDistrictFilterFlow, independent of the district
        // flow.
        val subDistrictSuggestions by viewModel.subDistrictFilterFlow.collectAsState()
        LaunchedEffect(subDistrictSuggestions, subDistrictFocused) {
            // Same rule as district: open only while focused and the list is not empty.
            subDistrictExpanded = subDistrictFocused && subDistrictSuggestions.isNotEmpty()
        }
        // A pick here goes to the same selectAddress call as the other fields, passing the whole
        // chosen address, so every field hands a choice to the view model in the same way.
        AutocompleteFormTextField(
            value = shopInfoForm.value.subDistrict,
            onValueChange = { viewModel.updateForm(shopInfoForm.value.copy(subDistrict = it)) },
            modifier = Modifier
                .clickableField { analyticsTracker.trackSubDistrictClick() }
                .onFocusChanged { subDistrictFocused = it.isFocused },
            label = { Text(text = context.getString(R.string.shop_info_sub_district_label)) },
            placeholder = { Text(text = stringResource(R.string.shop_info_sub_district_placeholder)) },
            supportingText = { FieldErrorText(errors = subDistrictErrors.value) },
            isError = subDistrictErrors.value.isNotEmpty(),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            singleLine = true,
            maxLines = 1,
            expanded = subDistrictExpanded,
            suggestions = subDistrictSuggestions,
            onExpandedChange = { subDistrictExpanded = it },
            itemContent = { address: ThailandAddress ->
                AddressSuggestionItem(
                    address = address,
                    onClick = {
                        viewModel.selectAddress(shopInfoForm.value, address)
                        focusManager.clearFocus()
                        subDistrictExpanded = false
                    },
                )
            },
        )

        // Province repeats the pattern, fed by provinceFilterFlow.
        var provinceFocused by remember { mutableStateOf(false) }
        var provinceExpanded by remember { mutableStateOf(false) }
        val provinceSuggestions by viewModel.provinceFilterFlow.collectAsState()
        LaunchedEffect(provinceSuggestions, provinceFocused) {
            // Focused with no matching provinces gives false, so an empty dropdown is never
            // requested.
            provinceExpanded = provinceFocused && provinceSuggestions.isNotEmpty()
        }
        // Edits replace only the province property of the copied form, and errors come from
        // provinceErrors.
        AutocompleteFormTextField(
            value = shopInfoForm.value.province,
            onValueChange = { viewModel.updateForm(shopInfoForm.value.copy(province = it)) },
            modifier = Modifier
                .clickableField { analyticsTracker.trackProvinceClick() }
                .onFocusChanged { provinceFocused = it.isFocused },
            label = { Text(text = context.getString(R.string.shop_info_province_label)) },
            placeholder = { Text(text = stringResource(R.string.shop_info_province_placeholder)) },
            supportingText = { FieldErrorText(errors = provinceErrors.value) },
            isError = provinceErrors.value.isNotEmpty(),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            singleLine = true,
            maxLines = 1,
            expanded = provinceExpanded,
            suggestions = provinceSuggestions,
            onExpandedChange = { provinceExpanded = it },
            itemContent = { address: ThailandAddress ->
                AddressSuggestionItem(
                    address = address,
                    onClick = {
                        viewModel.selectAddress(shopInfoForm.value, address)
                        focusManager.clearFocus()
                        provinceExpanded = false
                    },
                )
            },
        )

        // Local names say postalCode while the flow and the error State say postCode; both refer
        // to this one field.
        var postalCodeFocused by remember { mutableStateOf(false) }
        var postalCodeExpanded by remember { mutableStateOf(false) }
        val postalCodeSuggestions by viewModel.postCodeFilterFlow.collectAsState()
        LaunchedEffect(postalCodeSuggestions, postalCodeFocused) {
            // Recomputed whenever postCodeFilterFlow emits or focus changes, by the same rule as
            // the other fields.
            postalCodeExpanded = postalCodeFocused && postalCodeSuggestions.isNotEmpty()
        }
        // The value comes from the form's postalCode property, and a pick closes
        // postalCodeExpanded after selectAddress and clearFocus run.
        AutocompleteFormTextField(
            value = shopInfoForm.value.postalCode,
            onValueChange = { viewModel.updateForm(shopInfoForm.value.copy(postalCode = it)) },
            modifier = Modifier
                .clickableField { analyticsTracker.trackPostalCodeClick() }
                .onFocusChanged { postalCodeFocused = it.isFocused },
            label = { Text(text = context.getString(R.string.shop_info_postal_code_label)) },
            placeholder = { Text(text = stringResource(R.string.shop_info_postal_code_placeholder)) },
            supportingText = { FieldErrorText(errors = postCodeErrors.value) },
            isError = postCodeErrors.value.isNotEmpty(),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            singleLine = true,
            maxLines = 1,
            expanded = postalCodeExpanded,
            suggestions = postalCodeSuggestions,
            onExpandedChange = { postalCodeExpanded = it },
            itemContent = { address: ThailandAddress ->
                AddressSuggestionItem(
                    address = address,
                    onClick = {
                        viewModel.selectAddress(shopInfoForm.value, address)
                        focusManager.clearFocus()
                        postalCodeExpanded = false
                    },
                )
            },
        )
    }
}
