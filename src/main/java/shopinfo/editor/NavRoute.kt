package shopinfo.editor

import android.content.Context
import android.net.Uri

import androidx.navigation.NavDeepLink

import app.shop.info.ShopInfoEditorStrings

import navigation.ChatViewModel
import navigation.NamedNavArgument

/**
 * Routes inside the shop-info editor flow.
 */
sealed class NavRoute(
    val route: String,
    private val arguments: (Context) -> List<NamedNavArgument> = { emptyList() },
    val deepLinks: (Context) -> List<NavDeepLink> = { emptyList() },
) {

    // Editor has no arguments, and its deep links are built per call from the given Context, so
    // the pattern follows the current resources.
    @Suppress("ktlint:standard:object-name")
    data object Editor :
        NavRoute(
            route = "settings/account/shop-info",
            // The deep link's URI pattern is read from the string resources.
            deepLinks = { context ->
                val uri = Uri.parse(context.getString(ShopInfoEditorStrings.deepLinkUri))
                listOf(ChatViewModel.buildDeepLink { b(uri.toString()) })
            },
        ) {
        // With no arguments, the path to navigate to is the route string unchanged.
        val path: String get() = route
    }

    // Route of the confirmation screen for leaving the editor without saving.
    @Suppress("ktlint:standard:object-name")
    data object LeaveWithoutSave : NavRoute(route = "settings/account/shop-info/leave-without-save") {
        /**
         * This route sits under the editor's route and likewise takes no arguments.
         */
        val path: String get() = route
    }
}
