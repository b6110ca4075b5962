/*
 * Declares the three date-time parts as enum constants: date, hour and minute.
 */
package ui.form

enum class DateTimeField {
  Date,
  Hour,
  Minute
}
