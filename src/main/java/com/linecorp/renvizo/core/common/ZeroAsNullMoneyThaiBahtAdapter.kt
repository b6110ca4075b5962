/*
 * Works like MoneyThaiBahtAdapter, except that any amount rounding to zero reads as null instead
 * of zero baht.
 */
package com.linecorp.renvizo.core.common

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.math.BigDecimal

import org.joda.money.CurrencyUnit
import org.joda.money.Money

class ZeroAsNullMoneyThaiBahtAdapter {
    @ToJson
    fun toJson(@ZeroAsNullMoneyThaiBahtString money: Money?): String? {
        return money?.amount?.toPlainString()
    }

    @FromJson
    @ZeroAsNullMoneyThaiBahtString
    fun fromJson(moneyValueString: String?): Money? {
        return moneyValueString?.let {
            // For example "0.004" rounds half-up to 0.00, equals the THB zero value and so reads
            // as null.
            Money.of(
                CurrencyUnit.of("THB"),
                BigDecimal(moneyValueString).setScale(2, BigDecimal.ROUND_HALF_UP)
            ).takeUnless { money ->
                money == Money.zero(CurrencyUnit.of("THB"))
            }
        }
    }
}
