package timeformat

/** The API's date-time text: ISO-8601 with an offset; read with or without one. */
object DateTimeFormatter {
    val INPUT_FORMAT: org.threeten.bp.format.DateTimeFormatter = org.threeten.bp.format.DateTimeFormatter.ISO_DATE_TIME
    val OUTPUT_FORMAT: org.threeten.bp.format.DateTimeFormatter = org.threeten.bp.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME
}
