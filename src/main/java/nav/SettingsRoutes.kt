package nav

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.settings.nav.includeSettingsRoutes as appIncludeSettingsRoutes
import com.linecorp.renvizo.core.model.account.ChannelId

/** The settings graph's routes (app.settings.nav), as the settings screen's host adds them. */
fun includeSettingsRoutes(builder: NavGraphBuilder, navController: NavController, onNavigateToMyShop: (ChannelId) -> Unit) =
    builder.appIncludeSettingsRoutes(navController, onNavigateToMyShop)
