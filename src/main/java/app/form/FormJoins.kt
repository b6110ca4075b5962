package app.form

import org.threeten.bp.Instant
import org.threeten.bp.ZonedDateTime
import promotion.Promotion

// The editor form's call forms of the date and item mappers it reads.

/** The promotion time's instant. */
val ZonedDateTime.instant: Instant get() = toInstant()

/** The promotion time's day. */
val ZonedDateTime.localDate: datetime.LocalDate get() = toLocalDate()

/** A saved item as the form's item: fromPersistedItem under the form's name. */
fun Promotion.Product.toFormItem(sequence: Int, removable: Boolean): EditableItem = fromPersistedItem(sequence, removable)
