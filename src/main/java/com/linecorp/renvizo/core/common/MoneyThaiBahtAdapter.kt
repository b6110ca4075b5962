/*
 * Maps Money fields qualified with MoneyThaiBahtString to plain decimal strings and back, always
 * reading amounts as Thai baht.
 */
package com.linecorp.renvizo.core.common

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.math.BigDecimal

import org.joda.money.CurrencyUnit
import org.joda.money.Money

class MoneyThaiBahtAdapter {
    @ToJson
    fun toJson(@MoneyThaiBahtString money: Money?): String? {
        return money?.amount?.toPlainString()
    }

    @FromJson
    @MoneyThaiBahtString
    fun fromJson(moneyValueString: String?): Money? {
        return moneyValueString?.let {
            // Rounds half-up to two places, e.g. "12.345" becomes 12.35 THB; a non-numeric string
            // throws.
            Money.of(
                CurrencyUnit.of("THB"),
                BigDecimal(moneyValueString).setScale(2, BigDecimal.ROUND_HALF_UP)
            )
        }
    }
}
