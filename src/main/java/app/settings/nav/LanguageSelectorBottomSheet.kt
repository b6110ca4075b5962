/*
 * Lists every Language entry in a bottom sheet, marks the row whose code equals the passed
 * language's code, and reports taps through onClick. The caller holds the current value and must
 * pass it back updated for the mark to move.
 */
package app.settings.nav

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.common2.Language
import app.ui.component.BottomSheetMenuContent
import app.ui.component.BottomSheetMenuItem
import androidx.compose.material3.Text
import settings.data.localizedTitle

@Composable
internal fun LanguageSelectorBottomSheetContent(
    language: Language?,
    modifier: Modifier = Modifier,
    onClick: (Language?) -> Unit,
) {
    // With dismissOnClick true, a tap reports the choice and also closes the sheet.
    BottomSheetMenuContent(
        modifier = modifier,
        closeIcon = LanguageSelectorSingletons.selectorIconLambda,
        dismissOnClick = true,
    ) {
        // Rows keep Language.entries order. With a null language the comparison is against null,
        // so only an entry with a null code could be marked.
        itemsIndexed(Language.entries) { index, item ->
            val isSelected = language?.code == item.code
            BottomSheetMenuItem(
                title = {
                    Text(
                        text = item.localizedTitle,
                    )
                },
                onClick = { onClick(item) },
                selected = isSelected,
                // no divider below the last language
                divider = index != Language.entries.lastIndex,
                trailing = {
                    AnimatedVisibility(
                        visible = isSelected,
                        content = LanguageSelectorSingletons.sheetVisibilityLambda,
                    )
                }
            )
        }
    }
}
