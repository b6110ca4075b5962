package com.linecorp.renvizo.chat.tag.domain.model

import java.io.Serializable
import org.threeten.bp.Instant

data class TagDomainModel(
    val id: String,
    val name: String,
    val followerCount: Int?,
    val specialTagCriteria: String? = null,
    val createdAt: Instant,
    val updatedAt: Instant,
) : Serializable {
    /**
     * Null criteria is never special; otherwise the tag is special only when isBlank returns false
     * for the criteria.
     */
    fun isSpecial() : Boolean {
        return specialTagCriteria != null && !specialTagCriteria.isBlank()
    }

    fun isNotSpecial() : Boolean = !isSpecial()
}
