/*
 * Adapts the shop info editor's pieces to the call shapes its host and screen use. The entry point
 * maps onClose to the leave confirmation and onCloseWithoutSave to the back click. The contact and
 * address sections read their error lists from the view model's flows. Each keystroke builds a
 * copy of the form and passes it to updateForm. All option lists are one shared empty flow, so the
 * option parameters the sections take go unused. Analytics is optional in the contact section, but
 * the address section falls back to a tracker injected by Koin.
 */
package shopinfo.editor

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.option.UiOption
import app.shop.info.ShopInfoEditorStrings
import app.shop.info.ShopInfoEditorViewModel
import app.shop.info.createFieldEvent
import app.shopinfo.ShopInfoField
import app.shopinfo.ShopInfoForm
import com.linecorp.renvizo.core.model.ThailandAddress
import designsystem.clickableField
import error.Error
import error.joinMessages
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.compose.koinInject
import ui.form.FormTextField
import viewmodel.NetworkStatusViewModel

/** The editor as the shop info screen's host calls it: [onClose] asks before leaving, [onCloseWithoutSave] leaves. */
@Composable
fun ShopInfoEditorScreen(
    viewModel: ShopInfoEditorViewModel,
    networkStatusViewModel: NetworkStatusViewModel,
    onClose: () -> Unit,
    onCloseWithoutSave: () -> Unit,
) = ShopInfoEditorScreen(
    viewModel = viewModel,
    networkStatusViewModel = networkStatusViewModel,
    onLeaveConfirm = onClose,
    onBackClick = onCloseWithoutSave,
)

/** The editor's routes, as the host navigates to them. */
internal fun NavRoute.Editor.path() = path
/**
 * Like the editor route, this returns the route's stored path unchanged.
 */
internal fun NavRoute.LeaveWithoutSave.path() = path

/** Navigation's NavController under the short name that the host calls: a pop. */
internal fun NavController.k0(): Boolean = popBackStack()

/**
 * A single shared flow holding an empty list, typed as StateFlow so nothing here can update it.
 */
private val noOptions: StateFlow<List<UiOption>> = MutableStateFlow(emptyList())

// The sections' option lists: every field of this editor is typed (the address fields suggest from the Thai
// address list themselves), so none offers a fixed list.
internal val ShopInfoEditorViewModel.contactOptions get() = noOptions
/**
 * Every options getter returns this same flow, so collecting any of them yields an empty list.
 */
internal val ShopInfoEditorViewModel.linkOptions get() = noOptions
internal val ShopInfoEditorViewModel.countryOptions get() = noOptions
internal val ShopInfoEditorViewModel.provinceOptions get() = noOptions
internal val ShopInfoEditorViewModel.districtOptions get() = noOptions
internal val ShopInfoEditorViewModel.subDistrictOptions get() = noOptions
internal val ShopInfoEditorViewModel.postalCodeOptions get() = noOptions

/** The contact section: the shop's e-mail and phone number, each with its errors. */
@Composable
internal fun ContactInfoFields(
    analytics: AnalyticsTracker?,
    editForm: ShopInfoForm?,
    @Suppress("UNUSED_PARAMETER") contactOptions: List<UiOption>,
    viewModel: ShopInfoEditorViewModel,
    context: Context,
    @Suppress("UNUSED_PARAMETER") linkOptions: List<UiOption>,
) {
    // A null form falls back to a default ShopInfoForm, so the fields show its default values.
    val form = editForm ?: ShopInfoForm()
    // collectAsState subscribes during composition, so a new error list recomposes the section.
    val emailErrors = viewModel.emailErrors.collectAsState()
    val telephoneErrors = viewModel.telephoneErrors.collectAsState()
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // Each edit copies the form captured in this composition and sends the whole form to
        // updateForm. For example, typing an e-mail builds form.copy(email = text), and the phone
        // field does the same with telephoneNumber.
        ContactField(form.email, { form.copy(email = it) }, ShopInfoField.Email, ShopInfoEditorStrings.emailLabel, emailErrors.value, KeyboardType.Email, viewModel, analytics, context)
        ContactField(form.telephoneNumber, { form.copy(telephoneNumber = it) }, ShopInfoField.Telephone, ShopInfoEditorStrings.phoneLabel, telephoneErrors.value, KeyboardType.Phone, viewModel, analytics, context)
    }
}

/**
 * Shared by both contact fields. The field kind is used only for the tap's analytics event, and
 * the label is a string resource id read through context. Any non-empty error list puts the field
 * in its error state and shows the messages below it. The keyboard shows a Next action.
 */
@Composable
private fun ContactField(
    value: String,
    edit: (String) -> ShopInfoForm,
    field: ShopInfoField,
    label: Int,
    errors: List<Error>,
    keyboardType: KeyboardType,
    viewModel: ShopInfoEditorViewModel,
    analytics: AnalyticsTracker?,
    context: Context,
) = FormTextField(
    value = value,
    onValueChange = { viewModel.updateForm(edit(it)) },
    modifier = Modifier.clickableField { analytics?.track(createFieldEvent(field)) },
    label = { Text(text = context.getString(label)) },
    supportingText = { FieldErrorText(errors = errors) },
    isError = errors.isNotEmpty(),
    keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = ImeAction.Next),
    singleLine = true,
)

/** The address section: the address fields with their errors and the Thai address list's suggestions. */
@Composable
internal fun AddressInfoFields(
    viewModel: ShopInfoEditorViewModel,
    analytics: AnalyticsTracker?,
    editForm: ShopInfoForm?,
    @Suppress("UNUSED_PARAMETER") countryOptions: List<UiOption>,
    context: Context,
    @Suppress("UNUSED_PARAMETER") provinceOptions: List<UiOption>,
    focusManager: FocusManager,
    @Suppress("UNUSED_PARAMETER") districtOptions: List<UiOption>,
    @Suppress("UNUSED_PARAMETER") subDistrictOptions: List<UiOption>,
    @Suppress("UNUSED_PARAMETER") postalCodeOptions: List<UiOption>,
) = AddressFieldsContent(
    viewModel = viewModel,
    analyticsTracker = analytics ?: koinInject(),
    shopInfoForm = rememberUpdatedState(editForm ?: ShopInfoForm()),
    addressErrors = viewModel.addressErrors.collectAsState(),
    context = context,
    districtErrors = viewModel.districtErrors.collectAsState(),
    focusManager = focusManager,
    subDistrictErrors = viewModel.subDistrictErrors.collectAsState(),
    provinceErrors = viewModel.provinceErrors.collectAsState(),
    postCodeErrors = viewModel.postCodeErrors.collectAsState(),
)

/** The app bar's save action. */
@Composable
internal fun ShopInfoSaveButton(analytics: AnalyticsTracker?, viewModel: ShopInfoEditorViewModel) =
    TextButton(onClick = {
        analytics?.track(AnalyticsEvent.click("account_settings/edit_shop_info", "save"))
        viewModel.saveShopInfo()
    }) {
        // The click tracks the save event first and then calls saveShopInfo. With a null tracker,
        // only the save runs.
        Text(stringResource(ShopInfoEditorStrings.saveButton))
    }

/** A field's errors, as one line of their messages. */
@Composable
internal fun FieldErrorText(errors: List<Error>) {
    // Nothing is drawn for an empty list. Otherwise, all messages are combined into one text by
    // joinMessages, using the current context.
    if (errors.isNotEmpty()) Text(text = joinMessages(errors, LocalContext.current))
}

/** One suggestion of the address fields' menus: the sub-district, district, province and postal code. */
@Composable
internal fun AddressSuggestionItem(address: ThailandAddress, onClick: () -> Unit) = DropdownMenuItem(
    text = {
        Text("${address.subDistrictNameTh}, ${address.districtNameTh}, ${address.provinceNameTh} ${address.postalCode}")
    },
    onClick = onClick,
)

// The address fields' taps, as their field events.
internal fun AnalyticsTracker.trackAddressClick() = track(createFieldEvent(ShopInfoField.Address))
/**
 * Each helper sends the same kind of field event as the contact fields and differs only in the
 * ShopInfoField it passes.
 */
internal fun AnalyticsTracker.trackDistrictClick() = track(createFieldEvent(ShopInfoField.District))
internal fun AnalyticsTracker.trackSubDistrictClick() = track(createFieldEvent(ShopInfoField.SubDistrict))
internal fun AnalyticsTracker.trackProvinceClick() = track(createFieldEvent(ShopInfoField.Province))
/**
 * The postal code field reports itself as ShopInfoField.PostCode.
 */
internal fun AnalyticsTracker.trackPostalCodeClick() = track(createFieldEvent(ShopInfoField.PostCode))
