/*
 * Lets onboarding code name MainSettingsStrings without importing it.
 */
package shop.onboarding

typealias MainSettingsStrings = app.settings.MainSettingsStrings
