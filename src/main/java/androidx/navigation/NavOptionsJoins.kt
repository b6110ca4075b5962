// Navigation's PopUpToBuilder under the short name that the decompiled code uses. Left as it is: the pending
// callers (popUpTo's five-argument $default form, navigate(route, builder)) point rather to NavOptionsBuilder.
package androidx.navigation

typealias p_2 = PopUpToBuilder
