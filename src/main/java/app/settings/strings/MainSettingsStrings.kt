/*
 * Makes the settings string IDs reachable here under the same name.
 */
package app.settings.strings

typealias MainSettingsStrings = app.settings.MainSettingsStrings
