/*
 * A saved search query's text, paired with its creation time.
 */
package com.linecorp.renvizo.thread.search.data.local.entity

import androidx.annotation.Keep

@Keep
data class SearchQuery(
    val query: String,
    val createdAt: Long,
)
