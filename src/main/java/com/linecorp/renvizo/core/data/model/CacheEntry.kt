package com.linecorp.renvizo.core.data.model

import kotlinx.serialization.Serializable
import org.threeten.bp.Instant
import app.serialization.InstantSerializer

/**
 * The default timestamp applies only when an entry is built without one, or when the stored data
 * has no timestamp field.
 */
@Serializable
data class CacheEntry<T : Any?>(
  val data: T,
  @Serializable(with = InstantSerializer::class)
  val timestamp: Instant = Instant.now()
) {
  /** An entry made at a kotlinx-datetime moment, and its moment so, as the MyPayment repository keeps them. */
  constructor(data: T, cachedAt: kotlinx.datetime.Instant) : this(data, Instant.ofEpochMilli(cachedAt.toEpochMilliseconds()))

  val cachedAt: kotlinx.datetime.Instant get() = kotlinx.datetime.Instant.fromEpochMilliseconds(timestamp.toEpochMilli())
}
