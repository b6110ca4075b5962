package common.format

/** The app's date format (dd/MM/yyyy). */
fun dateFormatter(): of0.b_2 = app.common2.dateFormatter
