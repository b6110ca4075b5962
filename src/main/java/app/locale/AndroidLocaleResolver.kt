/*
 * Parses language tags into platform locales and builds the current locale list from
 * LocaleList.getDefault(). The built list is cached together with the platform list it came from,
 * under one lock. It is returned again for as long as the platform hands back that same LocaleList
 * instance.
 */
package app.locale

import android.os.LocaleList
import android.util.Log
import app.emojicompat.u_2
import java.util.ArrayList
import java.util.Locale

internal class AndroidLocaleResolver : LocaleResolver {
    private var cachedLocaleList: AppLocaleList? = null
    private var lastLocaleList: LocaleList? = null

    /**
     * Monitor guarding both cache fields, which are only read and written inside
     * synchronized(lock).
     */
    private val lock = u_2.a()

    override fun toLocale(languageTag: String): Locale = Locale.forLanguageTag(languageTag)
        .also {
            // Locale.forLanguageTag gives "und" for ill-formed input; the locale is still returned
            // after the error is logged.
            if (it.toLanguageTag() == "und") {
                val message = "The language tag $languageTag is not well-formed. " +
                    "Locale is resolved to Undetermined. " +
                    "Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'."
                Log.e(LocaleLogTag.TAG, message)
            }
        }

    override val current: AppLocaleList
        get() {
            val androidLocaleList = LocaleList.getDefault()
            return synchronized(lock) {
                // The cached list is reused only while the platform returns the same LocaleList instance
                cachedLocaleList?.let {
                    if (androidLocaleList === lastLocaleList) {
                        return it
                    }
                }

                // Wraps each platform locale in its original order, so getLocale(0) is the first
                // entry of the platform list.
                AppLocaleList(
                    ArrayList<AppLocale>(androidLocaleList.size()).apply {
                        repeat(androidLocaleList.size()) { index ->
                            add(
                                AppLocale(
                                    androidLocaleList.get(index)
                                )
                            )
                        }
                    }
                ).also {
                    lastLocaleList = androidLocaleList
                    cachedLocaleList = it
                }
            }
        }
}
