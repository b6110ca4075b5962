/*
 * Draws one address suggestion row in the autocomplete dropdown and handles picking it.
 * SuggestionItemContent is invoked once per ThailandAddress. It binds a SuggestionSelectHandler to
 * that address and renders the row's name with the typed province coloured. Picking the row runs
 * the handler, which writes four address fields from the address into a copy of the form and hands
 * it to the view model. The handler then closes the shop-type dropdown, clears focus and finally
 * clears errors for those four fields.
 */
package shopinfo.editor

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.call
import androidx.compose.ui.Modifier
import app.shop.info.ShopInfoEditorViewModel
import app.shopinfo.ShopInfoField
import app.shopinfo.ShopInfoForm
import app.ui.AppColors
import app.ui.component.DropdownMenuItem
import com.linecorp.renvizo.core.model.ThailandAddress
import androidx.compose.ui.unit.dp
import app.compose.internal.rememberComposableLambda
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3
import androidx.compose.material3.Text
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

internal class SuggestionItemContent(
    private val formState: State<ShopInfoForm>,
    private val viewModel: ShopInfoEditorViewModel,
    private val focus: FocusManager,
    private val shopTypeOpen: MutableState<Boolean>,
) : Function3<ThailandAddress, Composer, Int, Unit> {

    override fun invoke(address: ThailandAddress, composer: Composer, i: Int) {
        renderSuggestionItem(address, composer)
    }

    private fun renderSuggestionItem(address: ThailandAddress, composer: Composer) {
        // A new handler is built on each invocation and captures this row's address, so a click
        // fills in exactly this suggestion.
        val onSelect = SuggestionSelectHandler(formState, viewModel, address, shopTypeOpen, focus)

        composer.call { DropdownMenuItem(
            text = rememberComposableLambda(-1605800657, true, { c: Composer, _: Int ->
                c.call { Text(
                    text = buildHighlightedText(address),
                    modifier = Modifier.padding(12.dp)
                ) }
            }, composer, 54),
            onClick = onSelect,
        ) }

    }

    // Highlights the entered province inside the suggestion's name.
    private fun buildHighlightedText(address: ThailandAddress): AnnotatedString {
        val builder = AnnotatedString.Builder()
        builder.append(address.autocompleteName)
        val query = formState.value.province
        // A negative start means no match, and the name then stays unstyled. Otherwise the span
        // runs from start for query.length characters. For example, with start 5 and a
        // three-character query, the span is 5 to 8 with the end exclusive, so characters 5, 6 and
        // 7 are coloured.
        val start = address.findProvinceNameRange(query)
        if (start >= 0) {
            builder.addStyle(
                style = SpanStyle(color = AppColors.paletteColor1),
                start = start,
                end = query.length + start
            )
        }

        return builder.toAnnotatedString()
    }

}

/** Fills the address fields from the chosen suggestion and closes the dropdown. */
internal class SuggestionSelectHandler(
    private val formState: State<ShopInfoForm>,
    private val viewModel: ShopInfoEditorViewModel,
    private val address: ThailandAddress,
    private val shopTypeOpen: MutableState<Boolean>,
    private val focus: FocusManager,
) : Function0<Unit> {

    override fun invoke() {
        val items = listOf(ShopInfoField.SubDistrict, ShopInfoField.District, ShopInfoField.Province, ShopInfoField.PostCode)
        // Sub-district, district, province and postal code are all overwritten together from the
        // suggestion, and the rest of the form keeps its current values.
        viewModel.applyAddressFilters(
            formState.value.copy(
                subDistrict = address.subDistrictNameTh,
                district = address.districtNameTh,
                province = address.provinceNameTh,
                postalCode = address.postalCode.toString(),
            )
        )

        // After the filters are applied, the dropdown flag is set to closed, and clearFocus(true)
        // forces focus off the current field.
        setShopTypeFlag(shopTypeOpen, false)
        focus.clearFocus(true)

        // Errors are cleared only for the four fields just filled, in the order listed in items.
        for (f in items) {
            viewModel.clearFieldErrors(f)
        }
    }

}
