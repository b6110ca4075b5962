package q8

/** Glide's cache signature under its short name: d_2 is ObjectKey. */
typealias d_2 = com.bumptech.glide.signature.ObjectKey
