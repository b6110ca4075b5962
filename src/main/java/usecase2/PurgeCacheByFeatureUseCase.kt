/*
 * Maps a help category to the repository that holds that feature's cached data and runs its purge
 * or refresh.
 */
package usecase2

import app.repository.CacheRepository
import app.repository.DashboardDataSource
import app.repository.InventoryRepository
import app.repository.ProductDataSource
import app.settings.HelpCategory

class PurgeCacheByFeatureUseCase (
    private val dashboardRepository: DashboardDataSource,
    private val inventoryRepository: InventoryRepository,
    private val productRepository: ProductDataSource,
    private val gettingStartedRepository: CacheRepository,
) {

    /**
     * Returns true only when a cache action ran; Announcement and WelneLin do nothing and
     * return false.
     */
    suspend operator fun invoke(featureWithCaching: HelpCategory) : Boolean{
        when (featureWithCaching) {
            HelpCategory.Announcement -> return false
            HelpCategory.Dashboard -> {
                // Dashboard is refreshed rather than purged, yet it still counts as a cache action
                // and returns true.
                dashboardRepository.refreshDashboard()
            }
            HelpCategory.Inventory -> {
                inventoryRepository.purgeLocalDatabase()
            }
            HelpCategory.Product -> {
                productRepository.purgeCachedData()
            }
            HelpCategory.GettingStarted -> {
                // GettingStarted uses the CacheRepository-typed dependency.
                gettingStartedRepository.purgeCachedData()
            }
            HelpCategory.WelneLin -> return false
        }
        // Reached only after one of the four repository branches; if a repository call throws, the
        // exception propagates and nothing is returned.
        return true
    }
}
