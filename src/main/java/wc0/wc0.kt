package wc0

// okio's buffered source under the decompiled code's short name.

typealias g_2 = okio.BufferedSource
