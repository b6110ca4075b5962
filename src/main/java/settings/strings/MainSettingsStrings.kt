/*
 * Aliases app.settings.MainSettingsStrings under the same name here.
 */
package settings.strings

typealias MainSettingsStrings = app.settings.MainSettingsStrings
