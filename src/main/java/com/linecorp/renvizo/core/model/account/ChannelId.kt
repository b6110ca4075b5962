package com.linecorp.renvizo.core.model.account

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

/**
 * Inline wrapper keeps channel ids apart from other strings; serialized as the bare string.
 */
@JvmInline
@Serializable
value class ChannelId(val value: String) {
    /** The bare id, as the shop repository reads it. */
    val id: String get() = value
}
