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
