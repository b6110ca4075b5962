/*
 * The settings' string holder from app.settings, under the res package's name.
 */
package res

typealias MainSettingsStrings = app.settings.MainSettingsStrings
