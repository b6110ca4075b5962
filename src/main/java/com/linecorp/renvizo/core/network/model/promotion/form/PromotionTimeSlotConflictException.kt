/*
 * Promotion error with a fixed message, for a requested time that overlaps a scheduled or active
 * promotion.
 */
package com.linecorp.renvizo.core.network.model.promotion.form

class PromotionTimeSlotConflictException : PromotionException() {
    override val message: String = "\uD83D\uDED1 There is promotion scheduled or active at the given time."
}
