package loader

/** The app's string resolver for composables, under this package's name. */
typealias ResourceResolver = resources.ResourceResolver

/** painterResource in the decompiled call form. */
fun painterResource(id: Int, composer: androidx.compose.runtime.Composer, changed: Int) =
    androidx.compose.ui.res.painterResource(id, composer, changed)
