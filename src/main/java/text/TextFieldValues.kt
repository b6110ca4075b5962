package text

/** A field's value holding [text], the cursor after it. */
fun textFieldValueOf(text: String) = fromString(text)
