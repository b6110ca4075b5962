package androidx.compose.runtime.snapshots

/** The runtime's ReaderKind (internal to the served runtime) as the app's flag holder builds and reads it: a mask of reader kinds. */
@JvmInline
value class ReaderKindMask(val mask: Int)

fun ReaderKind(mask: Int) = ReaderKindMask(mask)
