package androidx.core.app

// androidx.core.app under the decompiled code's short names: x_2.c_2 is Person.Builder.
object x_2 {
    typealias c_2 = Person.Builder
}
