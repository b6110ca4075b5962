/*
 * Makes the consent package's view model reachable from this package.
 */
package viewmodel

typealias AcceptConsentViewModel = consent.ui.AcceptConsentViewModel
