package c3

/** TransformedText under its short name. */
typealias y0_2 = androidx.compose.ui.text.input.TransformedText

/** VisualTransformation with its filter under the short name `a`. */
interface a1_2 : androidx.compose.ui.text.input.VisualTransformation {
    fun a(text: androidx.compose.ui.text.AnnotatedString): y0_2

    override fun filter(text: androidx.compose.ui.text.AnnotatedString): y0_2 = a(text)
}

/** OffsetMapping with transformedToOriginal under `a` and originalToTransformed under `b`. */
interface h0_2 : androidx.compose.ui.text.input.OffsetMapping {
    fun a(offset: Int): Int

    fun b(offset: Int): Int

    override fun transformedToOriginal(offset: Int): Int = a(offset)

    override fun originalToTransformed(offset: Int): Int = b(offset)
}
