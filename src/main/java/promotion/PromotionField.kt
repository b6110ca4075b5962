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
                "name" -> PromotionAttribute.Name
                "started_at" -> PromotionAttribute.StartDate
                "ended_at" -> PromotionAttribute.TimeSlot
                "product_snapshot_id" -> PromotionField.RuleType.ProductSnapshotId
                "limit" -> PromotionField.RuleType.LimitPerUser
                "quota" -> PromotionField.RuleType.Quota
                "discounted_price" -> PromotionField.RuleType.SellingPrice
                else -> null
            }
    }

    sealed class PromotionAttribute : PromotionField() {
        data object Name : PromotionAttribute()
        data object StartDate : PromotionAttribute()
        data object TimeSlot : PromotionAttribute()

        companion object {

            /**
             * Built once on first use; the same list is returned afterwards, in this order.
             */
            val attributes: List<PromotionAttribute> by lazy {
                listOf(
                    Name,
                    StartDate,
                    TimeSlot)
            }
        }
    }

    sealed class RuleType : PromotionField() {
        data object SellingPrice : RuleType()
        data object Quota : RuleType()
        data object LimitPerUser : RuleType()
        data object ProductSnapshotId : RuleType()

        companion object {

            /**
             * ProductSnapshotId is left out, so the list matches what fromString and toString
             * handle.
             */
            val ruleTypes: List<RuleType> by lazy {
                listOf(
                    SellingPrice,
                    Quota,
                    LimitPerUser)
            }

            /**
             * Inverse of toString for the three listed types; any other input throws
             * IllegalArgumentException without a message.
             */
            fun fromString(string: String): RuleType =
                when(string) {
                    "Quota" -> Quota
                    "LimitPerUser" -> LimitPerUser
                    "SellingPrice" -> SellingPrice
                    else -> throw IllegalArgumentException()
                }
        }

        /**
         * ProductSnapshotId reaches the else branch and throws, so printing or interpolating it
         * fails.
         */
        override fun toString(): String =
            when(this) {
                SellingPrice -> "SellingPrice"
                Quota -> "Quota"
                LimitPerUser -> "LimitPerUser"
                else -> throw IllegalArgumentException()
            }
    }
}
