/*
 * Promotion error with a fixed message, for a status change the current status does not allow.
 */
package com.linecorp.renvizo.core.network.model.promotion.form

class InvalidPromotionStatusUpdateException : PromotionException() {
    override val message = "Cannot update promotion status given its current one"
}
