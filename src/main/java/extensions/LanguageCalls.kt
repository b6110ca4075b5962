/*
 * Reports whether the app language equals AppLanguage.Thai, by plain equality.
 */
package extensions

import localization.AppLanguage

fun isThai(language: AppLanguage): Boolean = language == AppLanguage.Thai
