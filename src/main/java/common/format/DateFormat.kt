package common.format

import org.threeten.bp.format.DateTimeFormatter

/** The app's date format (dd/MM/yyyy). */
fun dateFormatter(): DateTimeFormatter = app.common2.dateFormatter
