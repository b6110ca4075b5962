/*
 * Maps a stored account entity to the domain Account, wrapping channelId in ChannelId and dropping
 * the onboarding and push notification fields.
 */
@file:JvmName("AccountEntityKt")

package com.linecorp.renvizo.core.database.model

import com.linecorp.renvizo.core.model.account.Account
import com.linecorp.renvizo.core.model.account.ChannelId

internal fun AccountEntity.toDomainModel() = Account(
    id = ChannelId(channelId),
    defaultSearchId = defaultSearchId,
    searchId = searchId,
    profileImageUrl = imageUrl,
    displayName = displayName,
    role = role,
    status = activeStatus,
)
