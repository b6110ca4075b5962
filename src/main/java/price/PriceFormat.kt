package price

import app.extensions.formatBaht as formatBahtAmount

/** A price in baht as the product rows show it ("1234.5" gives "฿1,234.50"). */
fun String.formatBaht(): String = formatBahtAmount()
