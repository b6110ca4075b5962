/*
 * Enumerates the stock listing's sort choices, each pairing an inventory attribute with a
 * direction and a string resource for its label. The label is read through stringResource, so both
 * getFullName and fullName work only inside a composition.
 */
package com.linecorp.renvizo.feature.inventory.model

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.linecorp.renvizo.R
import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.model.BaseSortingOption
import com.linecorp.renvizo.core.model.data.inventory.InventorySortingAttribute

/** The orders that the stock listing offers, each an attribute with a direction. */
enum class SortingOption(
    override val attribute: InventorySortingAttribute,
    override val order: SortingOrder,
    @StringRes private val nameRes: Int,
) : BaseSortingOption<InventorySortingAttribute> {
    Newest(InventorySortingAttribute.TimeCreated, SortingOrder.Descending, R.string.inventory_sort_newest),
    Oldest(InventorySortingAttribute.TimeCreated, SortingOrder.Ascending, R.string.inventory_sort_oldest),
    MostOnHand(InventorySortingAttribute.OnHandQuantity, SortingOrder.Descending, R.string.inventory_sort_on_hand_most),
    LeastOnHand(InventorySortingAttribute.OnHandQuantity, SortingOrder.Ascending, R.string.inventory_sort_on_hand_least),
    NameAscending(InventorySortingAttribute.ProductName, SortingOrder.Ascending, R.string.inventory_sort_name_a_z),
    NameDescending(InventorySortingAttribute.ProductName, SortingOrder.Descending, R.string.inventory_sort_name_z_a),
    /**
     * The semicolon ends the entries and is required before the enum's members.
     */
    ;

    @Composable
    override fun getFullName(): String = stringResource(nameRes)

    /**
     * Without this JvmName, the property's getter and the getFullName function would both compile
     * to getFullName and clash on the JVM.
     */
    @get:JvmName("fullNameText")
    val fullName: String
        @Composable get() = getFullName()

    companion object {
        // Newest sorts by creation time, descending.
        val default = Newest
    }
}
