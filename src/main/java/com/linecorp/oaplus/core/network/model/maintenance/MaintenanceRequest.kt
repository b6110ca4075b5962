/*
 * Describes a serializable maintenance query with optional filters for states, references and one
 * time instant.
 */
package com.linecorp.oaplus.core.network.model.maintenance

import app.serialization.InstantSerializer
import com.linecorp.oaplus.core.model.maintenance.MaintenanceReference
import com.linecorp.oaplus.core.model.maintenance.MaintenanceState
import datetime.DateTime
import kotlinx.serialization.Serializable

/**
 * All three properties default to null, so calling the constructor with no arguments builds a
 * request whose fields are all null.
 */
@Serializable
data class MaintenanceRequest(
    val states: List<MaintenanceState>? = null,
    val refs: List<MaintenanceReference>? = null,
    @Serializable(with = InstantSerializer::class)
    val timeWithin: DateTime? = null,
)
