package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import addresseditor.AddressEditorMode
import addresseditor.LocalAddressEditorMode
import address.tracking.AddressEditorEventMap
import address.tracking.addressEditorEventMap
import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import bringintoview.BringIntoViewManager
import com.linecorp.oaplus.core.ui.LocalizeAsThaiLanguage
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.valueOrNull
import com.linecorp.renvizo.core.model.ThailandAddress
import com.linecorp.renvizo.core.model.mypayment.form.AddressFormRestriction
import com.linecorp.renvizo.core.ui.component.form.AddressComponent
import foundation.bringIntoViewTarget
import form.AddressField
import app.mypayment.form.PaymentFormState
import app.ui.state.ErrorMap
import resources.R
import ui.form.FormSelectorField
import ui.form.FormTextField
import validation.rememberErrorText

// The pieces that the address editor (AddressEditorScreen.kt) and its route contents call, on the address editor's
// view model (AddressEditorViewModel: its provinces, errors and banner under the names the screen reads) and the
// kit's fields. AddressComponents, which the first commit calls but lacks, lays out the address's fields.

internal val AddressEditorViewModel.provinces get() = remoteProvincesResult
internal val AddressEditorViewModel.uiErrors: ErrorMap get() = errors
internal val AddressEditorViewModel.banner get() = bannerMessage
internal val AddressFormRestriction.address: AddressFormRestriction get() = this

/** The editor's tracking names: the close button's event, the save event and the parameters sent with both. */
internal val AddressEditorEventMap.close: String get() = "close"
internal val AddressEditorEventMap.addressDetailSubmit: String get() = submitButton
internal val AddressEditorEventMap.commonParams: Map<String, String> get() = others

/** A picked province; a different one clears the district, sub-district and postal code picked within the old one. */
internal fun AddressEditorViewModel.setProvince(province: String) {
    if (province != formState.province.text) {
        formState.district = TextFieldValue("")
        formState.subDistrict = TextFieldValue("")
        formState.postalCode = TextFieldValue("")
    }
    formState.province = TextFieldValue(province)
    errors.remove(AddressField.Province)
}

/** A picked address for a component; the view model fills in the sub-district and postal code that follow from it. */
internal fun AddressEditorViewModel.selectAddress(component: AddressComponent, address: ThailandAddress) {
    when (component) {
        AddressComponent.Province -> setProvince(address.provinceNameTh)
        AddressComponent.District -> {
            formState.district = TextFieldValue(address.districtNameTh)
            errors.remove(AddressField.District)
        }
        AddressComponent.SubDistrict -> {
            formState.subDistrict = TextFieldValue(address.subDistrictNameTh)
            errors.remove(AddressField.SubDistrict)
        }
        AddressComponent.PostalCode -> {
            formState.postalCode = TextFieldValue(address.postalCode.toString())
            errors.remove(AddressField.PostalCode)
        }
    }
}

/**
 * The address's fields: house number to road as text fields, then the province, district, sub-district and postal
 * code pickers, each enabled once the one before it is picked and the province's addresses are loaded.
 */
@Composable
internal fun AddressComponents(
    addressRestriction: AddressFormRestriction,
    formErrors: ErrorMap,
    formState: PaymentFormState,
    bringIntoViewRequester: BringIntoViewManager,
    eventMap: AddressEditorEventMap,
    trackingScreenName: String,
    tracker: AnalyticsTracker?,
    viewModel: AddressEditorViewModel,
    districts: Result<List<ThailandAddress>>,
    subDistricts: Result<List<ThailandAddress>>,
    onNavigate: (AddressComponent) -> Unit,
) {
    // Each field scrolls into view by its AddressField and shows its error text in Thai while it has one.
    val modifierOf = { field: AddressField -> Modifier.fillMaxWidth().bringIntoViewTarget(field, bringIntoViewRequester) }
    val errorOf = { field: AddressField -> @Composable { LocalizeAsThaiLanguage { Text(rememberErrorText(formErrors, field).value) } } }

    @Composable
    fun textField(field: AddressField, label: Int, value: TextFieldValue, enabled: Boolean, onChange: (TextFieldValue) -> Unit) =
        FormTextField(
            value, { if (it.text != value.text) formErrors.remove(field); onChange(it) }, modifierOf(field), enabled,
            label = { Text(stringResource(label)) }, error = errorOf(field), supportingText = {}, isError = formErrors.containsKey(field),
        )

    @Composable
    fun selector(field: AddressField, component: AddressComponent, value: String, enabled: Boolean) =
        FormSelectorField(modifierOf(field), value, enabled, formErrors.containsKey(field), {
            tracker?.track(trackingScreenName, component.name.lowercase(), eventMap.commonParams)
            onNavigate(component)
        }, label = { Text(component.label) }, error = errorOf(field))

    textField(AddressField.HouseNo, R.string.mypayment_address_house_no, formState.houseNo, addressRestriction.houseNo) { formState.houseNo = it }
    textField(AddressField.Village, R.string.mypayment_address_village, formState.village, addressRestriction.village) { formState.village = it }
    textField(AddressField.VillageNo, R.string.mypayment_address_village_no, formState.villageNo, addressRestriction.villageNo) { formState.villageNo = it }
    textField(AddressField.BuildingName, R.string.mypayment_address_building_name, formState.buildingName, addressRestriction.buildingName) { formState.buildingName = it }
    textField(AddressField.Floor, R.string.mypayment_address_floor, formState.floor, addressRestriction.floor) { formState.floor = it }
    textField(AddressField.Room, R.string.mypayment_address_room, formState.room, addressRestriction.room) { formState.room = it }
    textField(AddressField.Soi, R.string.mypayment_address_soi, formState.soi, addressRestriction.soi) { formState.soi = it }
    textField(AddressField.Road, R.string.mypayment_address_road, formState.road, addressRestriction.road) { formState.road = it }

    val loading by viewModel.isLoading.collectAsState()
    val province = formState.province.text
    val district = formState.district.text
    val subDistrict = formState.subDistrict.text
    selector(AddressField.Province, AddressComponent.Province, province, addressRestriction.province)
    selector(AddressField.District, AddressComponent.District, district, addressRestriction.district && !loading && province.isNotBlank())
    // The sub-district opens once a district is picked, or while the province has more than one district.
    val manyDistricts = (districts.valueOrNull()?.size ?: 0) > 1
    selector(
        AddressField.SubDistrict, AddressComponent.SubDistrict, subDistrict,
        addressRestriction.subDistrict && !loading && (manyDistricts || district.isNotBlank()),
    )
    // The postal code is picked only where the sub-district has more than one; otherwise it is filled in.
    val manySubDistricts = (subDistricts.valueOrNull()?.size ?: 0) > 1
    selector(
        AddressField.PostalCode, AddressComponent.PostalCode, formState.postalCode.text,
        addressRestriction.postalCode && !loading && manySubDistricts && subDistrict.isNotBlank(),
    )
}

/**
 * The address editor as the form's routes open it: [pageTitle] over the address's fields, [noticeInfo] above them;
 * save validates the address and runs [onClearAddress], which applies it to the form and goes back. The editor's
 * tracking names follow the provided mode.
 */
@Composable
internal fun addressEditorScreen(
    viewModel: AddressEditorViewModel,
    navController: NavController,
    pageTitle: Function3<ColumnScope, Composer, Int, Unit>,
    onClearAddress: () -> Unit,
    noticeInfo: Function2<Composer, Int, Unit>,
) {
    val eventMap = when (LocalAddressEditorMode.current) {
        AddressEditorMode.IndividualOwnerAddress -> AddressEditorEventMap.getAddress()
        AddressEditorMode.IndividualShopAddress -> AddressEditorEventMap.getShopAddress()
        AddressEditorMode.JuristicCorporateAddress -> AddressEditorEventMap.getCorporateAddress()
        AddressEditorMode.JuristicTaxInvoiceAddress -> AddressEditorEventMap.getTaxInvoiceAddress()
    }
    CompositionLocalProvider(addressEditorEventMap provides eventMap) {
        AddressEditorScreen(
            viewModel,
            navController as NavHostController,
            title = { pageTitle(this, currentComposer, 0) },
            onFinish = onClearAddress,
            footer = { noticeInfo(currentComposer, 0) },
        )
    }
}

/** The screen's tracking call form: the event with its parameters. */
internal fun AnalyticsTracker.track(screenName: String, eventName: String, properties: Map<String, String>) =
    analytics.AnalyticsEvents.track(this, screenName, eventName, *properties.toList().toTypedArray())
