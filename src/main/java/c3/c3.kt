package c3

import androidx.compose.ui.text.input.ImeAction

/** ImeAction under its short name; `b` is its companion, whose getters the decompiled code calls a to i. */
object r_2 {
    val b = Actions

    object Actions {
        fun a() = ImeAction.Default
        fun b() = ImeAction.Done
        fun c() = ImeAction.Go
        fun d() = ImeAction.Next
        fun e() = ImeAction.None
        fun f() = ImeAction.Previous
        fun g() = ImeAction.Search
        fun h() = ImeAction.Send
        fun i() = ImeAction.Unspecified
    }
}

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

/** KeyboardType under its short name; `b` is its companion, whose getters the decompiled code calls a to i (in name order). */
object y_2 {
    val b = Types

    object Types {
        fun a() = androidx.compose.ui.text.input.KeyboardType.Ascii
        fun b() = androidx.compose.ui.text.input.KeyboardType.Decimal
        fun c() = androidx.compose.ui.text.input.KeyboardType.Email
        fun d() = androidx.compose.ui.text.input.KeyboardType.Number
        fun e() = androidx.compose.ui.text.input.KeyboardType.NumberPassword
        fun f() = androidx.compose.ui.text.input.KeyboardType.Password
        fun g() = androidx.compose.ui.text.input.KeyboardType.Phone
        fun h() = androidx.compose.ui.text.input.KeyboardType.Text
        fun i() = androidx.compose.ui.text.input.KeyboardType.Uri
    }
}
