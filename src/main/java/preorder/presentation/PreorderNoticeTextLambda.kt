/*
 * Holds the composable text for a section that appears through AnimatedVisibility;
 * SectionComposableSingletons exposes it as lambda6.
 */
package preorder.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import res.ListingStrings

/**
 * The AnimatedVisibilityScope receiver means it can only run as AnimatedVisibility content; the 8
 * dp top padding spaces it from the content above.
 */
internal val PreorderNoticeTextLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(
        text = stringResource(ListingStrings.animatedSectionText),
        modifier = Modifier
            .padding(
                top = 8.dp
            ),
    )
}
