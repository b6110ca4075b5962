/*
 * Holds an AdminRepository but declares no methods or other state.
 */
package consent.usecase

import app.admin.AdminRepository

class AdminConsentUseCase (
    private val adminRepository: AdminRepository
)
