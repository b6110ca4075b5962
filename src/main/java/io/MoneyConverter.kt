package io

import androidx.room.TypeConverter
import org.joda.money.CurrencyUnit
import org.joda.money.Money

/** Stores an amount of baht as a Double column; null stays null. */
class MoneyConverter {
    @TypeConverter
    fun fromMoney(money: Money?): Double? = money?.amount?.toDouble()

    @TypeConverter
    fun toMoney(amount: Double?): Money? = amount?.let { Money.of(CurrencyUnit.of("THB"), it) }

    // The names ProductListingItemDao calls it by.
    fun toDatabaseValue(money: Money?) = fromMoney(money)

    fun fromDatabaseValue(amount: Double?) = toMoney(amount)
}
