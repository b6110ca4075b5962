package coupons

import app.coupon.picker2.PriceFilterViewModel
import androidx.compose.ui.text.input.TextFieldValue
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The product picker's price filter: a range is refused when a bound is negative or the minimum is over the maximum. */
class PriceFilterRulesTest {
    private fun valid(min: String, max: String) = PriceFilterViewModel().run {
        minPriceState = TextFieldValue(min); maxPriceState = TextFieldValue(max); isValid()
    }

    @Test
    fun aRangeIsRefusedWhenItsMinimumIsOverItsMaximumOrABoundIsNegative() {
        assertTrue(valid("100", "1,500"))
        assertTrue(valid("", "200"))
        assertTrue(valid("300", "300"))
        assertFalse(valid("500", "100"))
        assertFalse(valid("-1", ""))
    }
}
