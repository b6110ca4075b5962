/*
 * Section icon drawn from a painter resource, exposed as SectionComposableSingletons.lambda3.
 */
package preorder.presentation

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import res.ListingIcons

/**
 * A null contentDescription makes accessibility services treat the icon as decorative.
 */
internal val PreorderSectionIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(ListingIcons.sectionIcon),
        contentDescription = null,
    )
}
