/*
 * Fixed values for Thai province names, input lengths and a minimum age, plus a phone prefix
 * helper.
 */
package com.linecorp.renvizo.core.model

const val THAI_PROVINCE_BANGKOK_1 = "กรุงเทพมหานคร"
const val THAI_PROVINCE_BANGKOK_2 = "กรุงเทพ"
const val THAI_PROVINCE_BANGKOK_3 = "กทม."

const val THAI_PHONE_NUMBER_COUNTRY_CODE = "+66"
const val THAI_PHONE_NUMBER_LENGTH = 10

const val THAI_NATIONAL_ID_LENGTH = 13

const val THAI_LASER_CODE_LENGTH = 12

const val THAI_BANK_ACCOUNT_NO_LENGTH = 10

const val MYPAYMENT_MINIMUM_AGE = 20L

const val MYPAYMENT_SHOP_CODE_LENGTH = 5

/**
 * Replaces every occurrence, not only a leading one: "+66812345678" becomes "0812345678".
 */
fun String.removeThaiPhoneNumberCountryCode(): String {
    return replace(THAI_PHONE_NUMBER_COUNTRY_CODE, "0")
}
