package s0

// material's composition locals under their short names: g0_2 is LocalContentColor.
object g0_2 {
    fun a() = androidx.compose.material.LocalContentColor
}
