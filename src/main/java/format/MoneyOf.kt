package format

import app.common2.bahtCurrency
import java.math.RoundingMode
import org.joda.money.Money

/** An amount of baht as the coupon form sends it (rounded to satang). */
fun toMoney(amount: Float): Money = Money.of(bahtCurrency, amount.toBigDecimal(), RoundingMode.HALF_UP)
