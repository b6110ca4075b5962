@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

// Compose foundation's relocation classes under the decompiled code's short names.
package h0

typealias b_2 = androidx.compose.foundation.relocation.BringIntoViewRequester
