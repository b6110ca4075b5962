package app.locale

import java.util.Locale

class AppLocale(val platformLocale: Locale) {

    constructor(languageTag: String) : this(
        LocaleResolverHolder.resolver.toLocale(languageTag)
    )

    val language: String
        get() = platformLocale.language

    val region: String
        get() = platformLocale.region

    val languageTag: String
        get() = platformLocale.languageTag

    /**
     * Equality and hash use only the language tag, so two locales with the same tag compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is AppLocale) return false
        if (this === other) return true
        return languageTag == other.languageTag
    }

    override fun hashCode(): Int {
        return languageTag.hashCode()
    }

    override fun toString(): String {
        return languageTag
    }

    companion object {
        /**
         * Throws IndexOutOfBoundsException when the current locale list is empty.
         */
        fun getCurrentLocale(): AppLocale = LocaleResolverHolder.resolver.current.getLocale(0)

        /** The current locale's platform locale, as the create-account agreement page picks its language by. */
        val platformLocale: Locale get() = getCurrentLocale().platformLocale

        /** The current locale, under the short name the consent screen calls it by. */
        fun a(): AppLocale = getCurrentLocale()

        /** The app's current locale, as the charts pass it to rememberJavaLocale. */
        val Default: Companion get() = this

        /** The current locale, as the shipping information card reads it. */
        val value: AppLocale get() = getCurrentLocale()
    }
}
