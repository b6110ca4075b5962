/*
 * Lets devoptions code refer to app.settings.MainSettingsStrings by its short name, through a type
 * alias.
 */
package devoptions

typealias MainSettingsStrings = app.settings.MainSettingsStrings
