package locale

import app.common2.Language

/** The app's current locale (app.ui's), under the package the web page bridge names. */
fun getCurrentLocale(language: Language.Companion) = app.ui.getCurrentLocale(language)

/** The app's current locale as a platform locale, as the shipping settings screen asks for it. */
fun app.locale.AppLocale.Companion.currentLocale(): java.util.Locale = getCurrentLocale().platformLocale

/** The app's content language, as the create-account privacy page asks for it by its code. */
object AppLanguage {
    class Current(val code: String)

    fun current() = Current(app.locale.AppLocale.getCurrentLocale().language)
}
