package evnera

import com.linecorp.renvizo.core.model.evnera.EvneRaOptions
import fb0.c_2

/**
 * Private fields still count in equals, hashCode and toString.
 */
data class EvneRaTemplate(
    private val id: String,
    private val evneRaId: String,
    private val imageUrl: String,
    val options: c_2<EvneRaOptions>,
)
