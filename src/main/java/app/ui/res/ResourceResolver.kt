package app.ui.res

/** The app's string resolver for composables, under this package's name. */
typealias ResourceResolver = resources.ResourceResolver

/** painterResource in the decompiled form that hands the composer over. */
fun painterResource(id: Int, composer: androidx.compose.runtime.Composer, changed: Int) = s2.e_2.c(id, composer, changed)
