package promotion

/**
 * Field keys and rule types of a promotion; every subtype is a data object, so a value is matched
 * by identity.
 */
sealed class PromotionField {

    companion object {

        // Maps a field key to its field; unknown keys give null.
        fun fromKey(field: String): PromotionField? =
            when (field) {
                "name" -> PromotionAttribute.NameAttribute
                "started_at" -> PromotionAttribute.StartDateAttribute
                "ended_at" -> PromotionAttribute.TimeSlotAttribute
                "product_snapshot_id" -> PromotionField.RuleType.ProductSnapshotIdRule
                "limit" -> PromotionField.RuleType.LimitPerUserRule
                "quota" -> PromotionField.RuleType.QuotaRule
                "discounted_price" -> PromotionField.RuleType.SellingPriceRule
                else -> null
            }
    }

    sealed class PromotionAttribute : PromotionField() {
        data object NameAttribute : PromotionAttribute()
        data object StartDateAttribute : PromotionAttribute()
        data object TimeSlotAttribute : PromotionAttribute()

        companion object {

            /**
             * Built once on first use; the same list is returned afterwards, in this order.
             */
            val attributes: List<PromotionAttribute> by lazy {
                listOf(
                    NameAttribute,
                    StartDateAttribute,
                    TimeSlotAttribute)
            }
        }
    }

    sealed class RuleType : PromotionField() {
        data object SellingPriceRule : RuleType()
        data object QuotaRule : RuleType()
        data object LimitPerUserRule : RuleType()
        data object ProductSnapshotIdRule : RuleType()

        companion object {

            /**
             * ProductSnapshotIdRule is left out, so the list matches what fromString and toString
             * handle.
             */
            val ruleTypes: List<RuleType> by lazy {
                listOf(
                    SellingPriceRule,
                    QuotaRule,
                    LimitPerUserRule)
            }

            /**
             * Inverse of toString for the three listed types; any other input throws
             * IllegalArgumentException without a message.
             */
            fun fromString(string: String): RuleType =
                when(string) {
                    "Quota" -> QuotaRule
                    "LimitPerUser" -> LimitPerUserRule
                    "SellingPrice" -> SellingPriceRule
                    else -> throw IllegalArgumentException()
                }
        }

        /**
         * ProductSnapshotIdRule reaches the else branch and throws, so printing or interpolating it
         * fails.
         */
        final override fun toString(): String =
            when(this) {
                SellingPriceRule -> "SellingPrice"
                QuotaRule -> "Quota"
                LimitPerUserRule -> "LimitPerUser"
                else -> throw IllegalArgumentException()
            }
    }

    /** The product rule under the name the editor's view model reads a rejected line by. */
    object ProductAttribute {
        typealias ProductSnapshotIdRule = RuleType.ProductSnapshotIdRule
    }

    /** The variant rules under the names the editor's form takes them by. */
    object Variant {
        typealias LimitPerUserRule = RuleType.LimitPerUserRule
        typealias QuotaRule = RuleType.QuotaRule
        typealias SellingPriceRule = RuleType.SellingPriceRule
    }
}
