/*
 * Makes the settings string IDs reachable here under the same name.
 */
package app.settings.resources

typealias MainSettingsStrings = app.settings.MainSettingsStrings
