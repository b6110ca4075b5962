/*
 * Provides header pieces for a statistics screen: a last-update row and a clickable period
 * selector. The selector accepts any item type and a composable formatter, so callers decide how a
 * period turns into text. It only reports clicks through onClick, and the caller supplies the
 * current selection.
 */
package dashboard.compose.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.promotion2.ListHeader
import app.resources.set2.R

/**
 * The time slot takes composable content rather than a string, so the caller controls its
 * formatting. It follows the fixed label with a 4 dp gap.
 */
@Composable
fun LastUpdateDescriptionText(
    modifier: Modifier = Modifier,
    time: @Composable () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = stringResource(R.string.statistics_last_update))
        time()
    }
}

/**
 * Keeps no state of its own, so the label changes only when the caller passes a new selectedItem.
 */
@Composable
fun <T> PeriodSelectorField(
    selectedItem: T,
    format: @Composable (T) -> String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    ListHeader(modifier) {
        LeadingHeading(
            HeadingStyle.Default,
            {
                // A new selectedItem animates the old label out and the new one in.
                // animateContentSize smooths the width change when the labels differ in length.
                AnimatedContent(
                    targetState = selectedItem,
                    modifier = Modifier.animateContentSize(),
                    label = "timeframe label",
                ) { target ->
                    Text(
                        text = format(target),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                // The arrow is decorative, so it has no content description and the label text
                // carries the meaning.
                Icon(
                    painter = painterResource(R.drawable.ic_dropdown_arrow),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                )
            },
            onClick,
        )
    }
}
