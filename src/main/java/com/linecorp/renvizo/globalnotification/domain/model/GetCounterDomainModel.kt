/*
 * Wraps a single integer count as an immutable value with data-class equality.
 */
package com.linecorp.renvizo.globalnotification.domain.model

data class GetCounterDomainModel(
    val count: Int,
)
