/*
 * Holds neighbouring bucket ids and whether every bucket has loaded.
 */
package com.linecorp.renvizo.chat.domain.model

data class UpdateSourceResult(
    val prevBucketId: String?,
    val bucketId: String?,
    val nextBucketId: String?,
    val loadedAll: Boolean
)
