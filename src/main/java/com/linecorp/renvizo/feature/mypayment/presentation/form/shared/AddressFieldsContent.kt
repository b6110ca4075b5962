/*
 * Renders the Thai address part of the payment form inside a flow row: eight free-text fields,
 * then four selector fields for province, district, sub-district and postal code. Each text field
 * reads its value from PaymentFormState and writes through its own change handler, which also gets
 * the ErrorMap. Each one registers with BringIntoViewManager under its AddressField key and hands
 * onBlur a tracking action built from the analytics tracker, screen name and event map. Selector
 * taps all go to onComponentClick through cached click actions. Selectors unlock in a chain
 * (province, then district, then sub-district, then postal code), and the last three stay locked
 * while the view model is loading.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.call
import androidx.compose.ui.Modifier
import bringintoview.BringIntoViewManager
import bringintoview.withBringIntoView
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.ui.text.input.ImeAction
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.valueOrNull
import com.linecorp.renvizo.core.model.ThailandAddress
import com.linecorp.renvizo.core.model.mypayment.form.AddressFormRestriction
import com.linecorp.renvizo.core.ui.component.form.AddressComponent
import form.AddressField
import ui.form.FormSelectorField
import formfield.formTextField
import app.mypayment.form.PaymentFormState
import androidx.compose.foundation.text.KeyboardOptions
import app.compose.internal.c_2
import modifiers.animatePlacement
import modifiers.onBlur
import address.tracking.AddressEditorEventMap
import app.ui.state.ErrorMap

/**
 * Holds everything the field block needs so it can be passed as a composable lambda that receives
 * the flow-row scope. districtsResult and subDistrictsResult are held as State and read during
 * composition, so a new lookup result recomposes the block and re-checks whether the selectors are
 * enabled.
 */
internal class AddressFieldsContent(
    private val restriction: AddressFormRestriction,
    private val bringIntoViewManager: BringIntoViewManager,
    private val formState: PaymentFormState,
    private val errors: ErrorMap,
    private val onComponentClick: (AddressComponent) -> Unit,
    private val viewModel: AddressEditorViewModel,
    private val analyticsTracker: AnalyticsTracker,
    private val screenName: String,
    private val eventMap: AddressEditorEventMap,
    private val districtsResult: State<Result<List<ThailandAddress>>>,
    private val subDistrictsResult: State<Result<List<ThailandAddress>>>
) : (FlowRowScope, Composer, Int) -> Unit {
    /**
     * p3 carries the caller's change flags, and p1 is the flow-row scope that every text-field
     * modifier starts from.
     */
    override fun invoke(p1: FlowRowScope, p2: Composer, p3: Int) {
        var changed = p3
        // When the caller's flags leave p1's bits unset, the composer is asked directly. The code
        // then records 4 if p1 changed or 2 if it did not.
        if ((changed and 14) == 0) {
            changed = changed or (if (p2.changed(p1)) 4 else 2)
        }
        // The block composes unless the flags report nothing changed and the composer allows
        // skipping. In that case the else branch skips to the group end and the previous output
        // stays.
        if ((changed and 91) != 18 || !p2.skipping) {
            if (ComposerKt.J()) {
                ComposerKt.S(-663709144, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.shared.AddressDetailEditorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AddressEditorScreen.kt:577)")
            }
            // Every text field below uses ImeAction Next for its keyboard action.
            val fontStyle = ImeAction.Companion
            // Each text field sits in a movable group keyed by its field name. Compose therefore
            // ties a field's remembered state to that key rather than to its position in the call
            // order.
            p2.startMovableGroup(1990596751, "houseNo")
            // The restriction flag feeds both formTextField's enabled argument and onBlur, which
            // keeps the two in step for each field.
            val houseNoEnabled = restriction.getHouseNo()
            // The error flag is errors.containsKey(AddressField.HouseNo), so any entry under that
            // key marks the field, whatever its message. The content slot built around
            // HouseNoTextFieldContent gets the same ErrorMap.
            formTextField(formState.getHouseNo(), HouseNoResetListener(formState, errors), onBlur(withBringIntoView(animatePlacement(RowScope.b(p1, Modifier, 1.0f, false, 2, null)), AddressField.HouseNo, bringIntoViewManager), houseNoEnabled, RoomTrackingAction(analyticsTracker, screenName, eventMap)), houseNoEnabled, false, AddressEditorScreenSingletons.dialogTitleLambda, null, AddressEditorScreenSingletons.inputHintLambda, c_2.e(-464379846, true, p2.call { HouseNoTextFieldContent(errors) }, p2, 54), null, null, null, null, null, errors.containsKey(AddressField.HouseNo), null, KeyboardOptions(imeAction = fontStyle.Next), null, true, 0, 0, null, null, null, p2, 113442816, 102236160, 0, 16432720)
            p2.endMovableGroup()
            p2.startMovableGroup(1990599553, "village")
            val villageEnabled = restriction.getVillage()
            // Unlike the other seven text fields, the village modifier is not wrapped in
            // animatePlacement.
            formTextField(formState.getVillage(), VillageChangeHandler(formState, errors), onBlur(withBringIntoView(RowScope.b(p1, Modifier, 1.0f, false, 2, null), AddressField.Village, bringIntoViewManager), villageEnabled, CopyAlternateFieldAction(analyticsTracker, screenName, eventMap)), villageEnabled, false, AddressEditorScreenSingletons.errorTextLambda, null, null, c_2.e(1769853795, true, VillageField(errors), p2, 54), null, null, null, null, null, errors.containsKey(AddressField.Village), null, KeyboardOptions(imeAction = fontStyle.Next), null, true, 0, 0, null, null, null, p2, 100859904, 102236160, 0, 16432848)
            p2.endMovableGroup()
            p2.startMovableGroup(1990601619, "villageNo")
            val villageNoEnabled = restriction.getVillageNo()
            // Village number follows the same pattern as house number, with its own handler,
            // AddressField key, tracking action and ErrorMap-backed slot content.
            formTextField(formState.getVillageNo(), VillageNoChangeHandler(formState, errors), onBlur(withBringIntoView(animatePlacement(RowScope.b(p1, Modifier, 1.0f, false, 2, null)), AddressField.VillageNo, bringIntoViewManager), villageNoEnabled, CopySecondaryFieldAction(analyticsTracker, screenName, eventMap)), villageNoEnabled, false, AddressEditorScreenSingletons.zipCodeLabelLambda, null, null, c_2.e(1762764098, true, ThaiLocaleVillageNoField(errors), p2, 54), null, null, null, null, null, errors.containsKey(AddressField.VillageNo), null, KeyboardOptions(imeAction = fontStyle.Next), null, true, 0, 0, null, null, null, p2, 100859904, 102236160, 0, 16432848)
            p2.endMovableGroup()
            p2.startMovableGroup(1990603759, "buildingName")
            val buildingNameEnabled = restriction.getBuildingName()
            formTextField(formState.getBuildingName(), BuildingNameChangeHandler(formState, errors), onBlur(withBringIntoView(animatePlacement(RowScope.b(p1, Modifier, 1.0f, false, 2, null)), AddressField.BuildingName, bringIntoViewManager), buildingNameEnabled, CopyOptionalFieldAction(analyticsTracker, screenName, eventMap)), buildingNameEnabled, false, AddressEditorScreenSingletons.streetLabelLambda, null, null, c_2.e(1755674401, true, BuildingNameField(errors), p2, 54), null, null, null, null, null, errors.containsKey(AddressField.BuildingName), null, KeyboardOptions(imeAction = fontStyle.Next), null, true, 0, 0, null, null, null, p2, 100859904, 102236160, 0, 16432848)
            p2.endMovableGroup()
            p2.startMovableGroup(1990605932, "floor")
            val floorEnabled = restriction.getFloor()
            formTextField(formState.getFloor(), FloorChangeHandler(formState, errors), onBlur(withBringIntoView(animatePlacement(RowScope.b(p1, Modifier, 1.0f, false, 2, null)), AddressField.Floor, bringIntoViewManager), floorEnabled, CopyPrimaryFieldAction(analyticsTracker, screenName, eventMap)), floorEnabled, false, AddressEditorScreenSingletons.buildingLabelLambda, null, null, c_2.e(1748584704, true, ThaiLocaleFloorField(errors), p2, 54), null, null, null, null, null, errors.containsKey(AddressField.Floor), null, KeyboardOptions(imeAction = fontStyle.Next), null, true, 0, 0, null, null, null, p2, 100859904, 102236160, 0, 16432848)
            p2.endMovableGroup()
            p2.startMovableGroup(1990608028, "room")
            val roomEnabled = restriction.getRoom()
            formTextField(formState.getRoom(), RoomChangeHandler(formState, errors), onBlur(withBringIntoView(animatePlacement(RowScope.b(p1, Modifier, 1.0f, false, 2, null)), AddressField.Room, bringIntoViewManager), roomEnabled, FloorTrackingAction(analyticsTracker, screenName, eventMap)), roomEnabled, false, AddressEditorScreenSingletons.contactLabelLambda, null, null, c_2.e(1741495007, true, ThaiLocaleRoomField(errors), p2, 54), null, null, null, null, null, errors.containsKey(AddressField.Room), null, KeyboardOptions(imeAction = fontStyle.Next), null, true, 0, 0, null, null, null, p2, 100859904, 102236160, 0, 16432848)
            p2.endMovableGroup()
            p2.startMovableGroup(1990610113, "soi")
            val soiEnabled = restriction.getSoi()
            // Soi keeps the shared text-field pattern: restriction flag for both enabled
            // arguments, containsKey for the error flag, and Next as the IME action.
            formTextField(formState.getSoi(), SoiChangeHandler(formState, errors), onBlur(withBringIntoView(animatePlacement(RowScope.b(p1, Modifier, 1.0f, false, 2, null)), AddressField.Soi, bringIntoViewManager), soiEnabled, VillageNoTrackingAction(analyticsTracker, screenName, eventMap)), soiEnabled, false, AddressEditorScreenSingletons.nameLabelLambda, null, null, c_2.e(1734405310, true, ThaiLocaleSoiField(errors), p2, 54), null, null, null, null, null, errors.containsKey(AddressField.Soi), null, KeyboardOptions(imeAction = fontStyle.Next), null, true, 0, 0, null, null, null, p2, 100859904, 102236160, 0, 16432848)
            p2.endMovableGroup()
            p2.startMovableGroup(1990612187, "road")
            val roadEnabled = restriction.getRoad()
            // Road is the last free-text field. Like house number, it builds its slot content
            // through p2.call, while the fields in between pass their content object directly.
            formTextField(formState.getRoad(), RoadChangeHandler(formState, errors), onBlur(withBringIntoView(animatePlacement(RowScope.b(p1, Modifier, 1.0f, false, 2, null)), AddressField.Road, bringIntoViewManager), roadEnabled, SoiTrackingAction(analyticsTracker, screenName, eventMap)), roadEnabled, false, AddressEditorScreenSingletons.phoneLabelLambda, null, null, c_2.e(1727315613, true, p2.call { RoadFieldContent(errors) }, p2, 54), null, null, null, null, null, errors.containsKey(AddressField.Road), null, KeyboardOptions(imeAction = fontStyle.Next), null, true, 0, 0, null, null, null, p2, 100859904, 102236160, 0, 16432848)
            p2.endMovableGroup()

            // Selector modifiers skip the row-scope and animatePlacement steps used by the text
            // fields. They only register the field with bringIntoViewManager before SizeKt.h is
            // applied.
            val provinceModifier = SizeKt.h(withBringIntoView(Modifier, AddressField.Province, bringIntoViewManager), 0.0f, 1, null)
            val provinceText = formState.getProvince().i()
            val provinceEnabled = restriction.getProvince()
            val provinceHasError = errors.containsKey(AddressField.Province)
            // Each selector wraps its remember step in a replace group with its own key, so the
            // four cached click actions never share a slot.
            p2.startReplaceGroup(1990614733)
            // Click handlers are remembered until onComponentClick changes
            val provinceClickChanged = p2.changed(onComponentClick)
            var provinceClick = p2.rememberedValue()
            // A new ProvinceClickAction is built when the slot still equals Composer.Companion.a()
            // or when onComponentClick differs. Otherwise the cached instance is reused, so
            // FormSelectorField gets the same lambda on every recomposition.
            if (provinceClickChanged || provinceClick == Composer.Companion.a()) {
                provinceClick = ProvinceClickAction(onComponentClick)
                p2.updateRememberedValue(provinceClick)
            }
            p2.endReplaceGroup()
            // rememberedValue is untyped, so the cast to () -> Unit relies on the slot holding the
            // ProvinceClickAction stored just above.
            FormSelectorField(provinceModifier, provinceText, provinceEnabled, provinceClick as () -> Unit, AddressEditorScreenSingletons.postalLabelLambda, null, AddressEditorScreenSingletons.cityLabelLambda, c_2.e(-796727276, true, p2.call { ProvinceSelectorFieldContent(errors) }, p2, 54), null, null, null, null, null, null, provinceHasError, 0, null, p2, 14180352, 0, 114464)

            // One loading state read from viewModel.isLoading() gates the district, sub-district
            // and postal-code selectors. While it is true all three stay disabled, and province is
            // not affected.
            val loading: State<Boolean> = SnapshotStateKt.b(viewModel.isLoading(), null, p2, 8, 1)

            val districtModifier = SizeKt.h(withBringIntoView(Modifier, AddressField.District, bringIntoViewManager), 0.0f, 1, null)
            // District opens only after a province is set. With the restriction allowing it,
            // loading false and any non-blank province value, it is enabled. An empty or
            // whitespace-only province disables it.
            val districtEnabled = restriction.getDistrict() && !loading.value && !formState.getProvince().i().isBlank()
            val districtText = formState.getDistrict().i()
            val districtHasError = errors.containsKey(AddressField.District)
            p2.startReplaceGroup(1990616456)
            val districtClickChanged = p2.changed(onComponentClick)
            var districtClick = p2.rememberedValue()
            // Same caching rule as province: the DistrictClickAction is rebuilt only when
            // onComponentClick changes or the slot still equals Composer.Companion.a().
            if (districtClickChanged || districtClick == Composer.Companion.a()) {
                districtClick = DistrictClickAction(onComponentClick)
                p2.updateRememberedValue(districtClick)
            }
            p2.endReplaceGroup()
            FormSelectorField(districtModifier, districtText, districtEnabled, districtClick as () -> Unit, AddressEditorScreenSingletons.countryLabelLambda, null, AddressEditorScreenSingletons.provinceLabelLambda, c_2.e(211553469, true, p2.call { DistrictSelectorFieldContent(errors) }, p2, 54), null, null, null, null, null, null, districtHasError, 0, null, p2, 14180352, 0, 114464)

            val subDistrictModifier = SizeKt.h(withBringIntoView(Modifier, AddressField.SubDistrict, bringIntoViewManager), 0.0f, 1, null)
            val districtSelected = !formState.getDistrict().i().isBlank()
            // When valueOrNull yields null, hasManyDistricts below is false, so only a chosen
            // district can unlock the sub-district selector.
            val districts = valueOrNull(districtsResult.value)
            val hasManyDistricts = districts != null && districts.size > 1
            // Sub-district unlocks when either condition holds. A lookup returning 3 districts
            // with none chosen enables it, a lookup returning 1 with none chosen disables it, and
            // any chosen district enables it.
            val subDistrictEnabled = restriction.getSubDistrict() && !loading.value && (hasManyDistricts || districtSelected)
            val subDistrictText = formState.getSubDistrict().i()
            val subDistrictHasError = errors.containsKey(AddressField.SubDistrict)
            p2.startReplaceGroup(1990618408)
            val subDistrictClickChanged = p2.changed(onComponentClick)
            var subDistrictClick = p2.rememberedValue()
            // The SubDistrictClickAction is cached under the same rule as the two selectors above.
            if (subDistrictClickChanged || subDistrictClick == Composer.Companion.a()) {
                subDistrictClick = SubDistrictClickAction(onComponentClick)
                p2.updateRememberedValue(subDistrictClick)
            }
            p2.endReplaceGroup()
            FormSelectorField(subDistrictModifier, subDistrictText, subDistrictEnabled, subDistrictClick as () -> Unit, AddressEditorScreenSingletons.districtLabelLambda, null, AddressEditorScreenSingletons.subdistrictLabelLambda, c_2.e(204463772, true, p2.call { SubDistrictSelectorFieldContent(errors) }, p2, 54), null, null, null, null, null, null, subDistrictHasError, 0, null, p2, 14180352, 0, 114464)

            val postalCodeModifier = SizeKt.h(withBringIntoView(Modifier, AddressField.PostalCode, bringIntoViewManager), 0.0f, 1, null)
            val subDistrictSelected = !formState.getSubDistrict().i().isBlank()
            val subDistricts = valueOrNull(subDistrictsResult.value)
            val hasManySubDistricts = subDistricts != null && subDistricts.size > 1
            // Postal code needs both conditions, unlike sub-district's either-or. A chosen
            // sub-district with exactly 1 looked-up sub-district leaves it disabled, while 2 or
            // more plus a chosen one enables it.
            val postalCodeEnabled = restriction.getPostalCode() && !loading.value && hasManySubDistricts && subDistrictSelected
            val postalCodeText = formState.getPostalCode().i()
            val postalCodeHasError = errors.containsKey(AddressField.PostalCode)
            p2.startReplaceGroup(1990620324)
            val postalCodeClickChanged = p2.changed(onComponentClick)
            var postalCodeClick = p2.rememberedValue()
            if (postalCodeClickChanged || postalCodeClick == Composer.Companion.a()) {
                postalCodeClick = PostalCodeClickAction(onComponentClick)
                p2.updateRememberedValue(postalCodeClick)
            }
            p2.endReplaceGroup()
            // The postal-code slot uses LocalizedAddressFieldContent, so its content is composed
            // under the Thai-locale context built there.
            FormSelectorField(postalCodeModifier, postalCodeText, postalCodeEnabled, postalCodeClick as () -> Unit, AddressEditorScreenSingletons.noteLabelLambda, null, AddressEditorScreenSingletons.remarkLabelLambda, c_2.e(197374075, true, LocalizedAddressFieldContent(errors), p2, 54), null, null, null, null, null, null, postalCodeHasError, 0, null, p2, 14180352, 0, 114464)
            if (ComposerKt.J()) {
                ComposerKt.R()
            }
        } else {
            p2.skipToGroupEnd()
        }
    }
}
