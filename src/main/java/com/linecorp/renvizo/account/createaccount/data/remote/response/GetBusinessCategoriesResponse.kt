/*
 * Holds the nullable category list, whose entries may also be null.
 */
package com.linecorp.renvizo.account.createaccount.data.remote.response

import serialization.JsonFieldName

data class GetBusinessCategoriesResponse(
    @field:JsonFieldName("data") val data: List<BusinessCategoryResponse?>?
)
