/*
 * Converts category responses into domain BusinessCategory values.
 */
@file:JvmName("GetBusinessCategoriesResponseKt")

package com.linecorp.renvizo.account.createaccount.data.remote.response

import com.linecorp.renvizo.account.createaccount.domain.model.BusinessCategory

fun GetBusinessCategoriesResponse.toDomainModel(): List<BusinessCategory> {
  // A null list gives an empty list and null entries are dropped, so [null, {id 3}] yields one
  // category with id 3 and an empty name.
  return data?.mapNotNull { businessCategoryResponse ->
    businessCategoryResponse?.toDomainModel()
  } ?: emptyList()
}

fun BusinessCategoryResponse.toDomainModel(): BusinessCategory {
  return BusinessCategory(
      id = id ?: -1,
      name = name.orEmpty()
  )
}
