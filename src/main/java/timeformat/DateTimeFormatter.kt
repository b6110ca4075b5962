package timeformat

/** The API's date-time text: ISO-8601 with an offset; read with or without one. */
object DateTimeFormatter {
    val INPUT_FORMAT: java.time.format.DateTimeFormatter = java.time.format.DateTimeFormatter.ISO_DATE_TIME
    val OUTPUT_FORMAT: java.time.format.DateTimeFormatter = java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME
}
