package format

import w2.d_2

/** AnnotatedString.text under its short name, as the thousands formatter reads it. */
internal fun d_2.j(): String = text
