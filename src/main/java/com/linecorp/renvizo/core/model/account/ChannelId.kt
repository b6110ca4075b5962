package com.linecorp.renvizo.core.model.account

import android.os.Parcelable
import kotlin.jvm.JvmInline
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Inline wrapper keeps channel ids apart from other strings; serialized as the bare string.
 */
@JvmInline
@Serializable
@Parcelize
value class ChannelId(val value: String) : Parcelable {
    /** The bare id, as the shop repository reads it. */
    val id: String get() = value
}
