/*
 * Maps the response to the domain model, dropping null tags and null names; a null list gives an
 * empty list.
 */
@file:JvmName("GetMostUsedTagsResponseKt")

package com.linecorp.renvizo.thread.search.data.remote.response

import com.linecorp.renvizo.thread.search.domain.model.GetMostUsedTagsDomainModel

fun GetMostUsedTagsResponse.toDomainModel() =
    GetMostUsedTagsDomainModel(
        mostUsedTags = data?.mapNotNull { it?.name } ?: listOf(),
    )
