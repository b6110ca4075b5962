package androidx.navigation

/** NavController under the decompiled code's short name. */
typealias e_2 = NavController
