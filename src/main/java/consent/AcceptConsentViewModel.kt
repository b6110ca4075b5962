/*
 * Gives the consent prompt's view model a name in the consent package.
 */
package consent

typealias AcceptConsentViewModel = consent.ui.AcceptConsentViewModel
