package m80

/** kotlin.jvm.internal.Lambda, the base of the decompiled lambda classes, under its short name. */
typealias u_2<R> = kotlin.jvm.internal.Lambda<R>
