/*
 * Builds the filter screen's sections as a snapshot-backed list of keyed composable entries, each
 * showing a row of tags for one group of shipping filter options. Each add method appends one
 * Entry to sections, so the order of calls sets the order of sections. All tags read and pass on
 * the same filterSet map, whose keys act as the set of selected options. Because membership is
 * read during composition, each tag recomposes when the map changes.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package picker.listing.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import app.ui.component.Tag
import app.ui.component.TagColor
import app.ui.component.TagFlowRow
import androidx.compose.foundation.lazy.LazyItemScope
import shipping.ShippingMethodFilter
import ui.form.FormSection

/**
 * The selection map is passed in rather than created here, so the caller owns it and can share it
 * with other code.
 */
class ShippingMethodFilterScreenScope(
    private val filterSet: SnapshotStateMap<ShippingMethodFilter, Unit>
) {
    /**
     * Being a snapshot list, it makes composables that iterate it recompose when a section is
     * added; it stays empty until an add method runs.
     */
    val sections = mutableStateListOf<Entry>()

    /**
     * One section: key is a fixed string per add method, and content runs inside LazyItemScope,
     * which is what makes Modifier.animateItem callable.
     */
    data class Entry(
        val key: String,
        val content: @Composable LazyItemScope.() -> Unit
    )

    /**
     * Appends the fee section with three options; nothing checks for an existing key, so calling
     * it twice yields two entries keyed shippingFee.
     */
    fun addShippingFeeSection() {
        sections.add(
            Entry(
                key = "shippingFee",
                content = {
                    val modifier = Modifier.animateItem()
                    FormSection(
                        FilterSingletons.shippingFeeTypeLambda,
                        modifier = modifier
                    ) {
                        TagFlowRow {
                            // Remembered so the option list is built once for this item instead of
                            // on every recomposition.
                            val items = remember {
                                listOf(
                                    ShippingMethodFilter.FixedRateFee,
                                    ShippingMethodFilter.WeightBasedFee,
                                    ShippingMethodFilter.DistanceBasedFee
                                )
                            }

                            // One tag per option, shown as selected while the option is in filterSet
                            items.forEach { method ->
                                val color = TagColor.Grey
                                // A key lookup in the map; as a snapshot read it ties this tag's
                                // selected look to later changes in filterSet.
                                val enable = method in this@ShippingMethodFilterScreenScope.filterSet
                                // Keyed on the map and the option, so the same handler is reused
                                // across recompositions; since filterSet is a val, only a
                                // different option would rebuild it.
                                val onClick = remember(this@ShippingMethodFilterScreenScope.filterSet, method) {
                                    SelectionToggle(this@ShippingMethodFilterScreenScope.filterSet, method)
                                }

                                // The colour is grey in every case, so enable is the only thing
                                // that differs between selected and unselected tags.
                                Tag(
                                    enable = enable,
                                    onClick = onClick,
                                    content = { FilterLabel(method) },
                                    color = color
                                )
                            }
                        }
                    }
                }
            )
        )
    }

    /**
     * Same pattern as the fee section, with the three shipping type options under the key
     * shippingType.
     */
    fun addShippingTypeSection() {
        sections.add(
            Entry(
                key = "shippingType",
                content = {
                    val modifier = Modifier.animateItem()
                    FormSection(
                        FilterSingletons.shippingTypeLambda,
                        modifier = modifier
                    ) {
                        TagFlowRow {
                            val items = remember {
                                listOf(
                                    ShippingMethodFilter.StandardShipping,
                                    ShippingMethodFilter.CashOnDeliveryShipping,
                                    ShippingMethodFilter.MessengerShipping
                                )
                            }

                            items.forEach { type ->
                                val color = TagColor.Grey
                                val enable = type in this@ShippingMethodFilterScreenScope.filterSet
                                val onClick = remember(this@ShippingMethodFilterScreenScope.filterSet, type) {
                                    SelectionToggle(this@ShippingMethodFilterScreenScope.filterSet, type)
                                }

                                Tag(
                                    enable = enable,
                                    onClick = onClick,
                                    content = { FilterLabel(type) },
                                    color = color
                                )
                            }
                        }
                    }
                }
            )
        )
    }

    /**
     * Same pattern with two options, Hidden and Display; the key is visibility while the section
     * title comes from statusLambda.
     */
    fun addVisibilitySection() {
        sections.add(
            Entry(
                key = "visibility",
                content = {
                    val modifier = Modifier.animateItem()
                    FormSection(
                        FilterSingletons.statusLambda,
                        modifier = modifier
                    ) {
                        TagFlowRow {
                            val items = remember {
                                listOf(
                                    ShippingMethodFilter.Hidden,
                                    ShippingMethodFilter.Display
                                )
                            }

                            items.forEach { status ->
                                val color = TagColor.Grey
                                val enable = status in this@ShippingMethodFilterScreenScope.filterSet
                                val onClick = remember(this@ShippingMethodFilterScreenScope.filterSet, status) {
                                    SelectionToggle(this@ShippingMethodFilterScreenScope.filterSet, status)
                                }

                                Tag(
                                    enable = enable,
                                    onClick = onClick,
                                    content = { FilterLabel(status) },
                                    color = color
                                )
                            }
                        }
                    }
                }
            )
        )
    }
}
