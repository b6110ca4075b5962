package androidx.compose.ui.graphics

/** Color(argb) as the decompiled code calls it with a palette colour that is already a Color. */
fun Color(color: Color): Color = color
