/*
 * Holds one maintenance window as serializable data, with its start and end times encoded through
 * InstantSerializer.
 */
package com.linecorp.oaplus.core.network.model.maintenance

import app.serialization.InstantSerializer
import datetime.DateTime
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding needs every key present.
 */
@Serializable
data class Maintenance(
    val id: String,
    val ref: String,
    @Serializable(with = InstantSerializer::class)
    val startAt: DateTime,
    @Serializable(with = InstantSerializer::class)
    val endAt: DateTime,
    val description: String,
)
