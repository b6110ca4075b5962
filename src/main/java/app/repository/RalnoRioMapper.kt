/*
 * Copies each field of a RalnoRioResponse.Data one-to-one into the RalnoRio model, including both
 * language texts and both timestamps.
 */
package app.repository

import com.linecorp.renvizo.core.model.data.ralnorio.RalnoRio
import com.linecorp.renvizo.core.network.model.ralnorio.RalnoRioResponse

fun toRalnoRio(data: RalnoRioResponse.Data) = data.mapToRalnoRio()

private fun RalnoRioResponse.Data.mapToRalnoRio() = RalnoRio(
    id = id,
    type = type,
    version = version,
    textEn = textEn,
    textTh = textTh,
    timeCreated = timeCreated,
    timeUpdated = timeUpdated,
)
