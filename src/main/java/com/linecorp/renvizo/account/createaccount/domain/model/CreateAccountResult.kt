/*
 * Holds the outcome of creating an account; each SerializedName value matches its property's name.
 */
package com.linecorp.renvizo.account.createaccount.domain.model

import xg.SerializedName

data class CreateAccountResult(
        @SerializedName("botId")
        val botId: Int,
        @SerializedName("basicSearchId")
        val basicSearchId: String,
        @SerializedName("mid")
        val mid: String
)
