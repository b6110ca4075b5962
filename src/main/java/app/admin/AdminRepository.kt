/*
 * Gives consent.repository.AdminRepository a name under app.admin; both names denote one type.
 */
package app.admin

typealias AdminRepository = consent.repository.AdminRepository
