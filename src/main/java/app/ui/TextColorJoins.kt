package app.ui

import androidx.compose.ui.graphics.Color

/** The secondary text colour (AppColors.TextSecondary) as a top-level value, as the dashboard's placeholders read it. */
val TextSecondary: Color get() = paletteColor3

/** A table's or chart's title and its secondary texts, as the dashboard's frames colour them. */
val TitleTextColor: Color get() = paletteColor1
val SecondaryTextColor: Color get() = paletteColor3

/** A link's colour in running text, as the messenger's terms sentence colours its links (theme.LinkColor). */
val LinkColor: Color get() = paletteColor31

/** The background of a search match, as the category selector's search rows mark it. */
val HighlightBackground: Color get() = AppColors.highlight

/** [text] with each match of [query] (any case) in [style], as the category selector's search rows show a path. */
@androidx.compose.runtime.Composable
fun rememberHighlightedText(text: String, query: String, style: androidx.compose.ui.text.SpanStyle) =
    androidx.compose.runtime.remember(text, query, style) {
        androidx.compose.runtime.derivedStateOf {
            androidx.compose.ui.text.buildAnnotatedString {
                append(text)
                if (query.isNotBlank()) {
                    var start = text.indexOf(query, ignoreCase = true)
                    while (start >= 0) {
                        addStyle(style, start, start + query.length)
                        start = text.indexOf(query, start + query.length, ignoreCase = true)
                    }
                }
            }
        }
    }
