package app.form

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.linecorp.renvizo.R

/**
 * The discount form's reordering presets: the products by name (A-Z, Z-A) or by their lowest or highest sale price
 * (the form's price rule, which falls back to the name on a tie).
 */
enum class PresetType(private val nameRes: Int, val comparator: Comparator<EditableItem>) {
    NameAscending(R.string.promotion_preset_name_a_z, Comparator { a, b -> compareAscending(a, b, true) }),
    NameDescending(R.string.promotion_preset_name_z_a, Comparator { a, b -> compareAscending(a, b, false) }),
    PriceAscending(R.string.promotion_preset_price_low_high, Comparator { a, b -> compareDescending(a, b, true) }),
    PriceDescending(R.string.promotion_preset_price_high_low, Comparator { a, b -> compareDescending(a, b, false) });

    @Composable
    fun getFullName(): String = stringResource(nameRes)
}

/** The presets under the name that the form's sorting reads them by. */
typealias SortingOption = PresetType
