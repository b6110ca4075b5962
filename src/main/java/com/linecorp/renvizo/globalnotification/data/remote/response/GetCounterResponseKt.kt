/*
 * Maps the counter envelope to GetCounterDomainModel, keeping only count; a null data or count
 * becomes 0.
 */
@file:JvmName("GetCounterResponseKt")

package com.linecorp.renvizo.globalnotification.data.remote.response

import com.linecorp.renvizo.globalnotification.domain.model.GetCounterDomainModel

fun GetCounterResponse.toDomainModel(): GetCounterDomainModel {
    return GetCounterDomainModel(
        count = data?.count ?: 0
    )
}
