/*
 * Builds the home-screen widget's dashboard in a fixed order. It first checks sign-in, then reads
 * the stored channel id. It then fetches that channel's order counts from the screen-widget data
 * source and finally looks up the account's display name. Both checks come before any request, so
 * nothing is fetched without a user and a shop.
 */
package usecase

import app.auth3.AuthService
import app.repository.AccountRepository
import app.repository.ChannelPreferences
import com.linecorp.renvizo.common.exception.NoActiveChannelIdException
import com.linecorp.renvizo.common.exception.UserNotLoggedInException
import com.linecorp.renvizo.screenwidget.data.remote.response.toDomainModel
import com.linecorp.renvizo.screenwidget.domain.model.GetDashboardDomainModel
import datasource.ScreenWidgetDataSource
import kotlinx.coroutines.Dispatchers

/**
 * The home-screen widget's figures: the signed-in user's active shop's name and order counts. Fails with
 * [UserNotLoggedInException] when no one is signed in and [NoActiveChannelIdException] when no shop is picked.
 */
class GetDashboardUseCase(
    private val authService: AuthService,
    private val channelPreferences: ChannelPreferences,
    private val accountRepository: AccountRepository,
    private val screenWidgetDataSource: ScreenWidgetDataSource,
) : UseCase<Unit?, GetDashboardDomainModel>(Dispatchers.IO) {
    override suspend fun doExecute(parameters: Unit?): GetDashboardDomainModel {
        if (!authService.isLoggedIn()) throw UserNotLoggedInException("No user is logged in.")
        val channelId = channelPreferences.getChannelId() ?: throw NoActiveChannelIdException("No shop is selected.")
        // The counts are fetched before the name, so a failing fetch propagates and the account
        // lookup never runs.
        val counts = screenWidgetDataSource.fetchDashboard(channelId.value).data.toDomainModel()
        // A missing account and a null display name both fall back to DEFAULT_SHOP_NAME.
        val shopName = accountRepository.getAccount(channelId)?.displayName ?: DEFAULT_SHOP_NAME
        return GetDashboardDomainModel(shopName = shopName, data = counts)
    }

    private companion object {
        const val DEFAULT_SHOP_NAME = "MyShop"
    }
}
