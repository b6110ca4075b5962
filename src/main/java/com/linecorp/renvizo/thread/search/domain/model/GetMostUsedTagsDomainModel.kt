/*
 * Carries a list of tag strings as a thread-search domain model.
 */
package com.linecorp.renvizo.thread.search.domain.model

data class GetMostUsedTagsDomainModel(
    val mostUsedTags: List<String>,
)
