package app.form

import mf0.s_2
import promotion.Promotion

// The editor form's call forms of the date and item mappers it reads.

/** The promotion time's instant. */
val s_2.instant: mf0.d_2 get() = toInstant()

/** The promotion time's day. */
val s_2.localDate: datetime.LocalDate get() = toLocalDate()

/** A saved item as the form's item: fromPersistedItem under the form's name. */
fun Promotion.Product.toFormItem(sequence: Int, removable: Boolean): EditableItem = fromPersistedItem(sequence, removable)
