/*
 * Supplies a product filter's content: a price section with minimum and maximum text fields and a
 * discounted chip, with filter toggles routed through one handler. An instance is invoked with a
 * ProductFilterScope and registers the section and two toggle callbacks on it. The composables
 * inside read and write price text and per-bound errors on PriceFilterViewModel. Chip clicks and
 * scope callbacks all reach itemToggled, which logs an analytics event when a tracker is present
 * and flips the item in the scope's filterSet. Typing in either field clears both bound errors
 * before the formatted value is stored.
 */
package app.coupon.picker2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.tracking3.statusValue
import app.ui.component.Tag
import app.ui.component.TagColor
import app.ui.component.TagFlowRow
import app.ui.form.FormField
import ui.form.FormTextField
import ui.form.Section
import app.ui.formatDecimal
import app.ui.onFocusGained
import app.ui.state.toggle
import productfilter.ProductFilterScope

/**
 * Callable as a plain function of ProductFilterScope, so it can be passed wherever a scope builder
 * lambda is expected. When tracker is null no analytics is logged, and source is sent with every
 * event.
 */
class ProductFilterContent(
    private val viewModel: PriceFilterViewModel,
    private val tracker: AnalyticsTracker?,
    private val source: String,
) : (ProductFilterScope) -> Unit {

    override fun invoke(filter: ProductFilterScope) {
        buildFilterContent(filter)
    }

    @OptIn(ExperimentalFoundationApi::class)
    private fun buildFilterContent(filter: ProductFilterScope) {
        // The error flags are read inside the section lambda, so they reflect viewModel.errors
        // each time the section content runs. An error on either bound marks the whole field as in
        // error.
        filter.section("price") { scope ->
            val error = viewModel.errors.containsKey(PriceFilterViewModel.PriceBoundType.PriceMin)
            val error2 = viewModel.errors.containsKey(PriceFilterViewModel.PriceBoundType.PriceMax)

            Section(
                title = PriceFilterSlots.sectionTitle,
                modifier = Modifier.animateItemPlacement(),
            ) {
                Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    FormField(
                        modifier = Modifier
                            .widthIn(max = 420.dp)
                            .fillMaxWidth(),
                        supportingText = null,
                        formTag = { PriceRangeField(viewModel) },
                        isError = error || error2,
                        trailingIcon = { PriceFields(error, error2) },
                    )

                    ItemChips(scope)
                }
            }
        }
        // Regular and quick filter toggles share itemToggled, so both log and update filterSet the
        // same way.
        filter.onFilterToggled { item, selected -> itemToggled(filter, item, selected) }
        filter.onQuickFilterToggled { item, selected -> itemToggled(filter, item, selected) }
    }

    @Composable
    private fun ItemChips(filter: ProductFilterScope) {
        TagFlowRow {
            val items = listOf(FilterTag.Discounted)
            val filterSet = filter.filterSet
            // Selection is read from filterSet on each pass, and a click passes the opposite of
            // the item's current membership.
            for (item in items) {
                Tag(
                    onClick = {
                        itemToggled(filter, item, !filterSet.contains(item))
                    },
                    selected = filterSet.contains(item),
                    color = TagColor.Grey,
                    content = {
                        Text(item.displayName())
                    }
                )
            }
        }
    }

    @Composable
    private fun PriceFields(error: Boolean, error2: Boolean) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val modifier = Modifier
                .weight(1f)
                .onFocusGained { tracker?.let { tracker2 -> AnalyticsEvents.log(tracker2, source, "fill_min_price") } }
            val minValue = viewModel.minPriceState
            // remember keeps one handler instance across recompositions. The handler reads
            // viewModel.minPriceState when it is called, so the comparison uses the current text
            // rather than the value from the first composition.
            val function1 = remember {
                { price: TextFieldValue ->
                    val input = price.text
                    // Editing a bound clears both range errors.
                    if (input != viewModel.minPriceState.text) {
                        // Only a real text change counts. A cursor or selection move leaves the
                        // text equal, so with stored "12" a new "12" keeps the errors, while "123"
                        // clears them.
                        viewModel.errors.remove(PriceFilterViewModel.PriceBoundType.PriceMin)
                        viewModel.errors.remove(PriceFilterViewModel.PriceBoundType.PriceMax)
                    }
                    // copy replaces only the text with its formatDecimal form and keeps the
                    // selection and composition from the incoming value.
                    viewModel.setMinPrice(price.copy(input.formatDecimal()))
                }
            }
            FormTextField(
                value = minValue,
                onValueChange = function1,
                modifier = modifier,
                label = PriceFilterSlots.minPriceLabel,
                placeholder = PriceFilterSlots.minPricePlaceholder,
                suffix = PriceFilterSlots.minPriceSuffix,
                isError = error,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            )
            Text(
                text = "-",
                modifier = Modifier.padding(vertical = 8.dp),
            )
            val modifier2 = Modifier
                .weight(1f)
                .onFocusGained { tracker?.let { tracker2 -> AnalyticsEvents.log(tracker2, source, "fill_max_price") } }
            val maxValue = viewModel.maxPriceState
            val function2 = remember {
                { price: TextFieldValue ->
                    val input = price.text
                    // Same check as for the minimum: a change to the maximum text clears both
                    // errors, including the minimum's.
                    if (input != viewModel.maxPriceState.text) {
                        viewModel.errors.remove(PriceFilterViewModel.PriceBoundType.PriceMin)
                        viewModel.errors.remove(PriceFilterViewModel.PriceBoundType.PriceMax)
                    }
                    viewModel.setMaxPrice(price.copy(input.formatDecimal()))
                }
            }
            FormTextField(
                value = maxValue,
                onValueChange = function2,
                modifier = modifier2,
                label = PriceFilterSlots.maxPriceLabel,
                placeholder = PriceFilterSlots.maxPricePlaceholder,
                suffix = PriceFilterSlots.maxPriceSuffix,
                isError = error2,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            )
        }
    }

    /**
     * Logs item.statusValue() under source when a tracker exists, then toggle flips item in
     * filterSet. The outcome follows the item's current membership, and the Boolean argument is
     * not read.
     */
    private fun itemToggled(filter: ProductFilterScope, item: FilterTag, unused: Boolean) {
        tracker?.let { tracker2 -> AnalyticsEvents.log(tracker2, source, item.statusValue()) }
        filter.filterSet.toggle(item)
    }
}
