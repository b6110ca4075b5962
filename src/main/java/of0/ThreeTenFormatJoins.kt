// Short names of ThreeTen Backport (org.threeten.bp.format) classes, joined to the library.
package of0

typealias b_2 = org.threeten.bp.format.DateTimeFormatter
typealias c_2 = org.threeten.bp.format.DateTimeFormatterBuilder
