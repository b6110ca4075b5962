/*
 * Holds reusable composable lambdas for the dashboard listing screen: an app-bar slot that shows
 * the listing screen's title, and three icon slots. Each icon slot loads its own drawable, uses
 * the caller's string as the content description, and pads itself through the PaddingModifiers
 * receiver. Only the labeled icon applies iconTint; the other two keep Icon's default tint.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.resources.set2.R
import app.ui.component.PaddingModifiers
import app.ui.iconTint
import c0.AppBarScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.res.painterResource

object DashboardListingComposables {
    /**
     * Kept as a val on an object, so every caller gets the same lambda instance.
     */
    val appBarNavigationContent: @Composable AppBarScope.() -> Unit = {
        val string = DashboardScreenType.Listing.title()
        Text(string)
    }

    /**
     * The PaddingModifiers receiver means this lambda can only be called where a caller supplies
     * that scope; `it` is the accessibility description.
     */
    val labeledNavIconContent: @Composable PaddingModifiers.(String) -> Unit = {
        val painterResource = painterResource(R.drawable.labeledNavIcon)
        val withContentPadding = withContentPadding(Modifier)
        Icon(
            painter = painterResource,
            contentDescription = it,
            modifier = withContentPadding,
            tint = iconTint,
        )
    }

    val navIconContent: @Composable PaddingModifiers.(String) -> Unit = {
        val painterResource = painterResource(R.drawable.navIcon)
        val withContentPadding = withContentPadding(Modifier)
        Icon(
            painter = painterResource,
            contentDescription = it,
            modifier = withContentPadding,
        )
    }

    val trailingNavIconContent: @Composable PaddingModifiers.(String) -> Unit = {
        val painterResource = painterResource(R.drawable.trailingNavIcon)
        val withContentPadding = withContentPadding(Modifier)
        Icon(
            painter = painterResource,
            contentDescription = it,
            modifier = withContentPadding,
        )
    }
}
