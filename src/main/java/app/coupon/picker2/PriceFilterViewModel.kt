/*
 * Adds price-range text fields to the base product filter state, parses them into Money and checks
 * them into an error map. The error map is filled only by isValid. clear resets the fields, the
 * errors and the base state together.
 */
package app.coupon.picker2

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
import app.common2.toMoney
import app.text.StringUtils
import app.ui.state.ErrorMap
import app.ui.toAnnotatedText
import com.linecorp.renvizo.core.model.data.error.ErrorCode
import com.linecorp.renvizo.core.model.data.product.GiftGroup
import app.product.filter.FilterTag
import org.joda.money.Money
import productfilter.ProductFilterState

internal class PriceFilterViewModel(
    initialMinPrice: Money? = null,
    initialMaxPrice: Money? = null,
    initialSelectedFilters: List<FilterTag> = emptyList(),
    initialSelectedGiftGroups: List<GiftGroup> = emptyList(),
) : ProductFilterState(
    initialSelectedFilters = initialSelectedFilters,
    initialSelectedGiftGroups = initialSelectedGiftGroups,
) {

    /**
     * Starts from the initial amount's string, or from an empty string when no price is given.
     */
    var minPriceState: TextFieldValue by mutableStateOf((initialMinPrice?.amount?.toString() ?: "").toAnnotatedText())
    var maxPriceState: TextFieldValue by mutableStateOf((initialMaxPrice?.amount?.toString() ?: "").toAnnotatedText())
    private val errors = ErrorMap()

    override fun clear() {
        super.clear()

        minPriceState = TextFieldValue()
        maxPriceState = TextFieldValue()
        errors.clear()
    }

    fun getErrors() = errors

    /**
     * Text that does not parse gives null, meaning no bound; the number passes through Float
     * before it becomes Money.
     */
    fun getMinPrice() = StringUtils.parseNumber(minPriceState.text)?.toFloat()?.toMoney()

    fun getMaxPrice() = StringUtils.parseNumber(maxPriceState.text)?.toFloat()?.toMoney()

    fun isValid(): Boolean {
        val minPrice = getMinPrice()
        val maxPrice = getMaxPrice()
        val errors = mutableListOf<ErrorCode>()

        if (minPrice?.isNegative == true || maxPrice?.isNegative == true) {
            errors += ErrorCode.ProductInvalidProductId
        }
        // Checked only when both bounds are present; for example, min 50 and max 20 adds the range
        // error.
        if (minPrice != null && maxPrice != null && minPrice > maxPrice) {
            errors += ErrorCode.CouponApplicableProductListingInvalidPriceRange
        }
        // Both checks are stored under the PriceMax key, and this list replaces whatever an
        // earlier call stored there.
        this.errors[PriceBoundType.PriceMax] = errors

        return this.errors.isEmpty()
    }

    enum class PriceBoundType {
        PriceMin,
        PriceMax,
    }
}
