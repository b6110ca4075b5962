/*
 * Keeps a template's ids and image URL private, exposing only its immutable options list.
 */
package evnera

import com.linecorp.renvizo.core.model.evnera.EvneRaOptions
import kotlinx.collections.immutable.ImmutableList

data class EvneRaTemplate(
    private val id: String,
    private val evneRaId: String,
    private val imageUrl: String,
    val options: ImmutableList<EvneRaOptions>,
)
