package app.intl

/** The platform locale as java.util.Locale (it already is one: the editor's sort reads it so). */
fun java.util.Locale.toJavaLocale(): java.util.Locale = this
