/*
 * Immutable pair of a numeric id and a name for a business category.
 */
package com.linecorp.renvizo.account.createaccount.domain.model

data class BusinessCategory(
    val id: Int,
    val name: String
)
