package onboarding3

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navigation
import com.linecorp.renvizo.core.model.account.ChannelId

/** The wizard's nested graph, as OnboardingFragment's nav host starts it: its start is the main screen ([Main]). */
object OnboardingGraph {
    const val route = "onboarding_graph"
}

/**
 * The wizard's destinations (onboardingScreen) in their nested graph. Its way out to the shop's home is the sharing
 * request (the shop's getting-started page); its other way out (the account list) is the help request.
 */
fun NavGraphBuilder.addOnboardingGraph(
    navController: NavHostController,
    channelId: ChannelId,
    onSharingOnboardingRequesting: () -> Unit,
    onHelpRequesting: () -> Unit,
) = navigation(startDestination = Main.route, route = OnboardingGraph.route) {
    onboardingScreen(navController, channelId.value, navigateToMyShopHome = onSharingOnboardingRequesting, navigateToAccountList = onHelpRequesting)
}

