package g0

// foundation's pager state under the decompiled code's short name.

typealias c0_2 = androidx.compose.foundation.pager.PagerState
