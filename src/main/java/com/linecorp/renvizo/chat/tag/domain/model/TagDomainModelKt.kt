@file:JvmName("TagDomainModelKt")

package com.linecorp.renvizo.chat.tag.domain.model

import quickfilter.QuickFilterTag

/**
 * A null receiver always needs an update, as does any mismatch in follower count, updatedAt or id.
 */
fun TagDomainModel?.shouldBeUpdatedAccordingTo(remoteTag: QuickFilterTag): Boolean {
    return this == null ||
            followerCount != remoteTag.followerCount ||
            updatedAt != remoteTag.updatedAt ||
            id != remoteTag.id
}

/** The same check in the form that the tag repository calls it: the cached tag, then the remote one. */
@JvmName("shouldCachedTagBeUpdatedAccordingTo")
fun shouldBeUpdatedAccordingTo(cachedTag: TagDomainModel?, remoteTag: QuickFilterTag): Boolean =
    cachedTag.shouldBeUpdatedAccordingTo(remoteTag)
