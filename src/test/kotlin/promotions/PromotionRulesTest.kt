/*
 * Calls the discount form's validators as plain functions, with no activity or Koin, and pins
 * which input yields which error code, where null means the input is accepted.
 */
package promotions

import app.form.PromotionPriceType
import com.linecorp.renvizo.core.model.data.error.ErrorCode
import com.linecorp.renvizo.feature.welmetia.model.validateLimitPerUser
import com.linecorp.renvizo.feature.welmetia.model.validateQuota
import com.linecorp.renvizo.feature.welmetia.model.validateSellingPrice
import org.junit.Assert.assertEquals
import org.junit.Test

/** The discount form's rules for a variant's limit per buyer, quota and sale price. */
class PromotionRulesTest {
    @Test
    fun limitIsOptionalButPositive() {
        // An empty limit is accepted because the limit is optional.
        assertEquals(null, validateLimitPerUser(""))
        assertEquals(null, validateLimitPerUser("3"))
        assertEquals(ErrorCode.CODE_15070, validateLimitPerUser("0"))
    }

    @Test
    fun quotaIsRequiredAndPositive() {
        // Empty and zero both give the same code.
        assertEquals(ErrorCode.CODE_15060, validateQuota(""))
        assertEquals(ErrorCode.CODE_15060, validateQuota("0"))
        assertEquals(null, validateQuota("10"))
    }

    @Test
    fun salePriceNeedsAValueWhereTheFormAsksForIt() {
        assertEquals(null, validateSellingPrice("", PromotionPriceType.Absolute))
        // The same empty absolute price fails once mustSpecify is true.
        assertEquals(ErrorCode.Required, validateSellingPrice("", PromotionPriceType.Absolute, mustSpecify = true))
        // Text that isn't a usable number counts as missing.
        assertEquals(ErrorCode.Required, validateSellingPrice("NaN", PromotionPriceType.Absolute))
        // Unlike an absolute price, an empty percentage is refused even without mustSpecify.
        assertEquals(ErrorCode.CODE_15051, validateSellingPrice("", PromotionPriceType.Percentage))
        assertEquals(null, validateSellingPrice("15", PromotionPriceType.Percentage))
    }
}
