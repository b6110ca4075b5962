package c0

/** foundation-layout's PaddingValues under the decompiled code's short package. */
typealias PaddingValues = androidx.compose.foundation.layout.PaddingValues

/** foundation-layout's RowScope under the name that the dashboard's app bar slots import it by. */
typealias RowScope = androidx.compose.foundation.layout.RowScope
