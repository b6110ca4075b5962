package app.common2

import datetime.TrafficSourceItem
import java.util.Locale

/** A month as its title ("MMMM yyyy") in the given locale, as the top-selling products' month header shows it. */
fun TrafficSourceItem.toDisplayText(locale: Locale): String = app.dashboard2.monthYearFormat.withLocale(locale).format(this)
