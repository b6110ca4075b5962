package app.option

/** One choice of a form's option list: the value kept and the label shown. */
data class UiOption(val value: String, val label: String)
