/*
 * Sealed root of the promotion form errors, so every subclass must be declared in this package and
 * module.
 */
package com.linecorp.renvizo.core.network.model.promotion.form

sealed class PromotionException : Exception()
