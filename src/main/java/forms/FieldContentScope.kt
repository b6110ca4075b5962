package forms

/** The scope of a form field's error slot: it is shown with AnimatedVisibility (t.e_2). */
typealias FieldContentScope = t.e_2
