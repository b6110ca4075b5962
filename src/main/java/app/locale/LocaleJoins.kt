package app.locale

// The locale class under the decompiled code's short name.
typealias d_2 = AppLocale
