/*
 * Supplies the pieces for the header's slots: a title and text buttons. Plain-text buttons wrap
 * their string as annotated text, so every button ends in one rounded, clickable text element.
 */
package app.res.ext

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

object RecentSearchHeaderScope {

    @Composable
    fun ClearRecentSearchButton(
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        onClick: () -> Unit
    ) {
        // ActionButton with its text fixed to the clear-recent-search string resource.
        ActionButton(
            text = stringResource(ExtStringRes.clearRecentSearchLabel),
            modifier = modifier,
            enabled = enabled,
            onClick = onClick
        )
    }

    @Composable
    fun ActionButton(
        text: String,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        onClick: () -> Unit
    ) {
        // Builds annotated text with no styles, so both button forms render through one path.
        val builder = AnnotatedString.Builder()
        builder.append(text)
        ActionButtonWithAnnotatedText(
            text = builder.toAnnotatedString(),
            modifier = modifier,
            enabled = enabled,
            onClick = onClick
        )
    }

    @Composable
    fun ActionButtonWithAnnotatedText(
        text: AnnotatedString,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        onClick: () -> Unit
    ) {
        // Clip comes before clickable so the press indication is cut to 4 dp rounded corners; with
        // enabled false the text still shows but ignores clicks.
        val clickableModifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .clickable(enabled = enabled, onClick = { onClick() })

        Text(
            text = text,
            modifier = clickableModifier.padding(horizontal = 4.dp)
        )
    }

    @Composable
    fun RecentSearchText(modifier: Modifier = Modifier) {
        Text(
            text = stringResource(ExtStringRes.recentSearchTitle).uppercase(),
            modifier = modifier,
            textAlign = TextAlign.Start
        )
    }
}
