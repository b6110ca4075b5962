package c0

/** foundation-layout's PaddingValues under the decompiled code's short package. */
typealias PaddingValues = androidx.compose.foundation.layout.PaddingValues
