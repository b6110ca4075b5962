package validation

import promotion.PromotionField.RuleType

/** The variant sheet's fields, as keys of the variant editor's errors: the rules they are checked by. */
object VariantValidation {
    object Field {
        val DiscountPrice: RuleType get() = RuleType.SellingPriceRule
        val Quota: RuleType get() = RuleType.QuotaRule
        val Limit: RuleType get() = RuleType.LimitPerUserRule
    }
}
