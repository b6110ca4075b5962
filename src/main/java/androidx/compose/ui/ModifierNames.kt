package androidx.compose.ui

/** Modifier under its short name: u_3 is the empty Modifier (its companion). */
object e_2 {
    val u_3: Modifier get() = Modifier
}
